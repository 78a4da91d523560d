/*
 * Declares the contract for a readable source. A listener can be attached, open prepares reading
 * of the data a DataSpec describes and reports how many bytes are available, getUri names the
 * opened resource, and close releases it. The nested factory creates fresh sources, and reading
 * itself comes from the ByteReader2 parent.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Interface defining a data reading source. */
public interface DataSource2 extends ByteReader2 {

  /** Factory for {@linkplain DataSource2 data sources}. */
  interface Factory2 {
    /** Creates a new {@link DataSource2}. */
    DataSource2 create();
  }

  // 添加传输监听器
  void addTransferListener(TransferListener transferListener);

  // open 是准备读取一个资源
  /**
   * Opens the source to read the specified data.
   *  准备打开数据源
   * @param dataSpec Defines the data to be read.
   * @return The number of bytes that can be read from the opened source.
   * @throws IOException If an error occurs opening the source.
   */
  // 需要传递一个DataSpec 来描述需要读取的内容细节
  long open(DataSpec dataSpec) throws IOException;

  /**
   * Returns the {@link Uri} from which data is being read.
   *
   * @return The {@link Uri} from which data is being read, or null.
   */
  // 在open之后返回资源的Uri
  @Nullable
  Uri getUri();

  // 获取数据源的响应头，默认返回空map
  /**
   * Returns the response headers.
   *
   * <p>The default implementation returns an empty map.
   *
   * @return The response headers.
   */
  default Map<String, List<String>> getResponseHeaders() {
    // Implementations without headers can keep this default; the returned map is immutable, so
    // callers must copy it before adding entries.
    return Collections.emptyMap();
  }

  /**
   * Closes the source.
   *
   * @throws IOException If an error occurs closing the source.
   */
  // 关闭数据源，释放资源
  void close() throws IOException;
}
