/*
 * Carries data as a map from key names, such as base_promotion or base_note in the sample, to
 * integer values such as 1 or 0.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.HashMap;

public class HomeReadMsgInfoResult extends BaseResponse {

    /**
     * base_promotion : 1
     * base_inventory : 1
     * base_note : 1
     * base_tip :0
     * base_break : 1
     */

    public HashMap<String,Integer> data;

}
