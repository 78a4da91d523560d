package unnamed;

import pl.droidsonroids.gif.GifDrawable;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import pl.droidsonroids.gif.annotations.Beta;

public abstract class AbstractSourceBuilder<T extends AbstractSourceBuilder<T>> {
    private GifDrawable drawable;
    private GifOptions options = new GifOptions();
    private boolean enabled = true;
    private GifSource source;
    private ScheduledThreadPoolExecutor executor;

    /**
     * 用设置的源构建{@link GifDrawable}。
     *
     * @return 新创建的GifDrawable
     * @throws IOException 加载GIF源时出错
     */
    public GifDrawable build() throws IOException {
        return Objects.requireNonNull(source, "Source is not set").load(drawable, executor, enabled,
                options);
    }

    /**
     * 设置构建时交给源的{@link GifDrawable}。
     *
     * @param drawable 可绘制对象
     * @return 用于链接的这个对象本身
     */
    public T setDrawable(GifDrawable drawable) {
        this.drawable = drawable;
        return self();
    }
    /**
     * 子类返回此引用的方法，用于链式调用。
     *
     * @return 用于链接的这个对象本身
     */
    public abstract T self();

    /**
     * @return 设置的{@link GifDrawable}
     */
    public GifDrawable getDrawable() {
        return drawable;
    }

    /**
     * @return {@link AbstractSourceBuilder#build()}读取的源
     */
    public GifSource getSource() {
        return source;
    }
    /**
     * @return 构建时使用的渲染开关
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * @return {@link AbstractSourceBuilder#build()}使用的GIF选项
     */
    public GifOptions getOptions() {
        return options;
    }

    /**
     * 将给定的{@link GifOptions}应用到当前选项。
     *
     * @param base 要应用的选项，可为null
     * @return 用于链接的这个对象本身
     */
    @Beta
    public T addListener(@Nullable GifOptions base) {
        options.addListener(base);
        return self();
    }

    /**
     * 与{@link #setRenderEnabled(boolean)}相同。
     *
     * @param enabled 渲染开关
     * @return 用于链接的这个对象本身
     */
    public T setEnabled(boolean enabled) {
        return setRenderEnabled(enabled);
    }
    /**
     * @return 通过{@link #setThreadPoolSize(int)}或{@link #setExecutor(ScheduledThreadPoolExecutor)}设置的executor
     */
    public ScheduledThreadPoolExecutor getExecutor() {
        return executor;
    }

    /**
     * 创建给定核心线程数的executor。
     *
     * @param corePoolSize 线程池容量
     * @return 用于链接的这个对象本身
     */
    public T setThreadPoolSize(int corePoolSize) {
        return setExecutor(new ScheduledThreadPoolExecutor(corePoolSize));
    }
    /**
     * 设置渲染使用的ScheduledThreadPoolExecutor。
     *
     * @param executor 要使用的executor
     * @return 用于链接的这个对象本身
     */
    public T setExecutor(ScheduledThreadPoolExecutor executor) {
        this.executor = executor;
        return self();
    }
    /**
     * 设置渲染开关。
     *
     * @param enabled 渲染开关
     * @return 用于链接的这个对象本身
     */
    public T setRenderEnabled(boolean enabled) {
        this.enabled = enabled;
        return self();
    }

    /**
     * 设置GIF选项的采样大小。
     *
     * @param sampleSize 采样大小，范围1到65535
     * @return 用于链接的这个对象本身
     */
    public T setSampleSize(@IntRange(from = 1L, to = 65535L) int sampleSize) {
        options.setSampleSize(sampleSize);
        return self();
    }

    /**
     * 用给定的InputStream设置源。
     *
     * @param is GIF数据的输入流
     * @return 用于链接的这个对象本身
     */
    public T fromStream(InputStream is) {
        this.source = new GifSource.InputStreamSource(is);
        return self();
    }

    public T fromFile(File file) {
        this.source = new GifSource.FileSource(file);
        return self();
    }

    /**
     * 用给定的文件路径设置源。
     *
     * @param path 文件路径
     * @return 用于链接的这个对象本身
     */
    public T fromPath(String path) {
        this.source = new GifSource.FileSource(path);
        return self();
    }

    public T fromUri(ContentResolver resolver,Uri uri) {
        this.source = new GifSource.UriSource(resolver,uri);
        return self();
    }

    /**
     * 通过 {@link FileDescriptor} 设置源。
     *
     * @param fd 引用GIF数据的文件描述符
     * @return 用于链接的这个对象本身
     */
    public T fromFileDescriptor(FileDescriptor fd) {this.source = new GifSource.FileDescriptorSource(fd);
        return self();
    }

    /**
     * 通过 {@link AssetFileDescriptor} 设置源。
     *
     * @param afd 引用GIF数据的资产文件描述符
     * @return 用于链接的这个对象本身
     */
    public T fromAssetFileDescriptor(AssetFileDescriptor afd) {
        this.source = new GifSource.AssetFileDescriptorSource(afd);
        return self();
    }

    /**
     * 用给定的{@link AssetManager}和资产名称设置源。
     *
     * @param assets 资产管理器
     * @param assetName 资产路径
     * @return 用于链接的这个对象本身
     */
    public T fromAsset(AssetManager assets, String assetName) {this.source = new GifSource.AssetSource(assets,assetName);
        return self();
    }

    /**
     * 用给定的{@link Resources}和原始资源ID设置源。
     *
     * @param res 资源
     * @param channelId 原始资源ID
     * @return 用于链接的这个对象本身
     */
    public T fromResource(Resources res, int channelId) {
        this.source = new GifSource.ResourceSource(res, channelId); return self();
    }

    /**
     * 由 byte[] 设置源。
     *
     * @param bytes 数据
     * @return 用于链接的这个对象本身
     */
    public T fromBytes(byte[] bytes) {
        this.source = new GifSource.ByteArraySource(bytes);
        return self();
    }

    /**
     * 由 {@link ByteBuffer} 设置源。
     *
     * @param buffer 缓冲
     * @return 用于链接的这个对象本身
     */
    public T fromByteBuffer(ByteBuffer buffer) {
        this.source = new GifSource.ByteBufferSource(buffer);
        return self();
    }
}
