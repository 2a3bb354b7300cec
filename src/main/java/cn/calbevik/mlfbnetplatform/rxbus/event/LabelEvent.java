/*
 * Carries a list of client label entries in a final field that is set once by the constructor.
 */
package cn.calbevik.mlfbnetplatform.rxbus.event;

import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientLabelResult;

import java.util.ArrayList;

public class LabelEvent{
	public final ArrayList<ClientLabelResult.DataBean> Labels;

	public LabelEvent(ArrayList<ClientLabelResult.DataBean> labels) {
		Labels = labels;
	}
}
