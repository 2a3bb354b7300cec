/*
 * View callbacks for a loaded list of local items, or for none.
 */
package cn.calbevik.mlfbnetplatform.base;

import java.util.List;

public interface ILocalView<T> {

    void loadData(List<T> list);

    void noData();
}
