package unnamed;

import com.qmuiteam.qmui.skin.defaultAttr.IQMUISkinDefaultAttrProvider;

/** Gives a view's default skin attributes (name to attribute id); QMUISkinManager reads them through QMUI's own provider type. */
public interface SkinAttrProvider extends IQMUISkinDefaultAttrProvider {
}
