/*
 * Room DAO over table_stat_event that drives a two-flag upload cycle. Rows start with is_upload 0,
 * are set to is_upload 1 while being sent, get uploaded 1 once confirmed, and are then removed by
 * deleteUploaded.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

@Dao
public interface StatEventDao {

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStat(Stat stat);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStats(List<Stat> stats);

    @Query("SELECT count(*) From  table_stat_event WHERE is_upload = 0")
    int countNotUploaded();

    /**
     * Returns at most 200 pending rows per call, so a larger backlog needs repeated batches.
     */
    @Query("SELECT * FROM table_stat_event WHERE is_upload = 0 LIMIT 200")
    List<Stat> getPendingStats();

    /**
     * getPendingStats skips these rows until markNotUploaded or resetUploadingFlags sets is_upload
     * back to 0, and both of those leave rows with uploaded 1 untouched.
     */
    @Query("UPDATE table_stat_event SET is_upload = 1 WHERE session_id IN (:stats)")
    void markUploading(List<String> stats);

    /**
     * 标记数据为新增状态
     */
    @Query("UPDATE table_stat_event SET is_upload = 0 WHERE session_id IN (:stats) AND is_upload = 1 AND uploaded = 0")
    void markNotUploaded(List<String> stats);

    /**
     * 标记数据为已上传状态
     */
    @Query("UPDATE table_stat_event SET uploaded = 1 WHERE session_id IN (:stats)")
    void markUploaded(List<String> stats);


    // 把卡在 “上传中” 的事件重置成待发送
    @Query("UPDATE table_stat_event SET is_upload = 0 WHERE is_upload = 1 AND uploaded = 0")
    void resetUploadingFlags();

    /**
     * 删除已上传数据
     */
    @Query("DELETE FROM table_stat_event WHERE uploaded = 1")
    void deleteUploaded();
}
