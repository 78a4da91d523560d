package unnamed;

import com.yao.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.List;

/** The stored ad materials (MaterialInfo rows); MaterialDaoImpl runs each call on its Room database. */
public interface MaterialDao {

    void insert(MaterialInfo info);

    void insertAll(List<MaterialInfo> infoList);

    int deleteById(int materialId);

    List<MaterialInfo> findAll();

    List<MaterialInfo> findBySessionId(String sessionId);

    List<MaterialInfo> findByInsertDay(int day);

    int countBySessionId(String sessionId);

    int countByPlacementId(String placementId);
}
