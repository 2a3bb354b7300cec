/*
 * Builds fixed option data for the playback screens from string array resources. getDocList makes
 * one ListBean for each doc_array entry, with ids starting at 1 in array order, and then assigns
 * hard-coded option labels to the first twelve beans. Those ids match the default keys 1 to 12 in
 * DocActivity and its special layouts for ids 11 and 12. getEdit pairs back_array names with
 * back_value_array values by index, and getNursing returns nur_array unchanged.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.staff;

import android.content.Context;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.bean.Edit;
import cn.calbevik.mlfbnetplatform.core.network.response.client.DocResult;

import java.util.ArrayList;
import java.util.List;

public class DocUtil {

    public static DocResult getDocList(Context mContext) {
        DocResult docResult = new DocResult();
        List<DocResult.ListBean> docList = new ArrayList<>();
        docResult.setList(docList);

        String[] mStringArray = mContext.getResources().getStringArray(R.array.doc_array);
        for (int i = 0; i < mStringArray.length; i++) {
            DocResult.ListBean listBean = new DocResult.ListBean();
            listBean.title = mStringArray[i];
            listBean.id = i + 1;
            docList.add(listBean);
        }
        // doc_array needs at least twelve entries or get throws IndexOutOfBoundsException. Any
        // beans past the twelfth keep null values.
        docList.get(0).values = new String[]{"缺水", "松弛"};
        docList.get(1).values = new String[]{"先天性", "混合性"};
        docList.get(2).values = new String[]{"油混", "痘印"};
        docList.get(3).values = new String[]{"缺水", "代谢不畅"};
        docList.get(4).values = new String[]{"缺水松弛", "填充后"};
        docList.get(5).values = new String[]{"黑眼圈皱纹", "眼袋皱纹"};
        docList.get(6).values = new String[]{"缺水敏感", "应激性敏感"};
        docList.get(7).values = new String[]{"缺水性", "晒黑"};
        docList.get(8).values = new String[]{"改善肤色", "淡化色素"};
        docList.get(9).values = new String[]{"清洁代谢", "补水爆破"};
        docList.get(10).values = new String[]{"肝胆於堵", "脾胃於堵", "血液於堵", "下肢於堵", "上肢於堵", "椎体於堵"};
        docList.get(11).values = new String[]{"腰腹", "四肢", "腿臀"};
        return docResult;
    }

    public static List<Edit> getEdit(Context mContext) {
        String[] mStringArray = mContext.getResources().getStringArray(R.array.back_array);
        String[] mStringArray2 = mContext.getResources().getStringArray(R.array.back_value_array);

        List<Edit> list = new ArrayList<>();

        // back_value_array must be at least as long as back_array or the index lookup throws.
        // Extra values are ignored.
        for (int i = 0; i < mStringArray.length; i++) {
            Edit edit = new Edit();
            edit.setName(mStringArray[i]);
            edit.setValue(mStringArray2[i]);
            list.add(edit);
        }
        return list;
    }

    public static String[] getNursing(Context mContext) {
        return mContext.getResources().getStringArray(R.array.nur_array);
    }
}
