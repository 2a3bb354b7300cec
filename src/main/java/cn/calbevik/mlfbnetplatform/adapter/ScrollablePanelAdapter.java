/*
 * Supplies the cells of a week-booking grid that scrolls in both directions. Cell (0,0) is the
 * title, the rest of row 0 shows dates from mTopData, and the rest of column 0 shows row headers
 * from mLeftData. Every other cell (r,c) shows mMajorData[r-1][c-1]. getItemViewType picks a type
 * from the position alone, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * sends it to the matching setter.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.bean.Edit;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWeekOrderResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.kelin.scrollablepanel.library.PanelAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScrollablePanelAdapter extends PanelAdapter {

    /**
     * View types that getItemViewType chooses from the cell position.
     */
    private static final int ROOM_TYPE = 0;//左侧房间类型
    private static final int DATE_TYPE = 1;//顶部日期类型
    private static final int ORDER_TYPE = 2;//中间项目类型
    private static final int TITLE_TYPE = 4;//左上角标题

    private Context context;
    /**
     * blockListener is attached to booking cells and topListener to date headers; each clicked
     * view carries its data in the view tag.
     */
    private View.OnClickListener blockListener, topListener;

    private List<Edit> mTopData = new ArrayList<>();//顶部日期
    private List<Edit> mLeftData = new ArrayList<>();//左侧
    /**
     * One inner list per left-hand row and one item per date column. Rows may be shorter than the
     * header lists, because getMajorItem turns out-of-range cells into null.
     */
    private List<List<HomeWeekOrderResult.ListBean>> mMajorData = new ArrayList<>();//项目

    public ScrollablePanelAdapter(Context context, View.OnClickListener blocklistener, View.OnClickListener toplistener) {
        super();
        this.context = context;
        blockListener = blocklistener;
        topListener = toplistener;
    }

    @Override
    public int getRowCount() {
        // One grid row per left header plus the header row itself, so 5 entries in mLeftData give
        // 6 rows.
        return mLeftData.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // Likewise one column per date plus column 0, so 7 dates give 8 columns.
        return mTopData.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        int viewType = getItemViewType(row, column);
        switch (viewType) {
            case ROOM_TYPE:
                setRoomView(row, (RoomViewHolder) holder);
                break;
            case DATE_TYPE:
                setDateView(column, (DateViewHolder) holder);
                break;
            case ORDER_TYPE:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
            case TITLE_TYPE:
                break;
            default:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_week_order_header, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_week_order_header, parent, false));
            case ORDER_TYPE:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_weekorder_item, parent, false));
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_week_order_header, parent, false));
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_, parent, false));
        }
    }

    /**
     * Replaces the three lists by reference, and nothing here redraws the panel. The sizes of
     * left_data and top_data alone decide the grid size.
     */
    public void setAllData(List<Edit> left_data, List<Edit> top_data, List<List<HomeWeekOrderResult.ListBean>> data) {
        this.mTopData = top_data;
        this.mLeftData = left_data;
        this.mMajorData = data;
    }

    private void setDateView(int position, DateViewHolder viewHolder) {
        // Only reached for row 0 with column ≥ 1, so column 3 reads mTopData[2]. A null Edit
        // leaves the header unbound.
        Edit user = mTopData.get(position - 1);
        if (user != null && position > 0) {
            viewHolder.week_name.setText(user.getName());
            // The stored date value is parsed with DEFAULT_SDF4 and shown again through
            // DEFAULT_SDF6 in monday_tv.
            Date date = TimeUtils.string2Date(user.getValue(), TimeUtils.DEFAULT_SDF4);
            SimpleDateFormat format = TimeUtils.DEFAULT_SDF6;
            String week = format.format(date);
            viewHolder.monday_tv.setText(week);
            viewHolder.week_top_lin.setTag(user);
            viewHolder.week_top_lin.setOnClickListener(topListener);
        }
    }

    private void setRoomView(int row, RoomViewHolder viewHolder) {
        // Reached for column 0 with row ≥ 1, so row 2 reads mLeftData[1]. The holder's view is
        // hidden, so this text is bound but not shown.
        Edit user = mLeftData.get(row - 1);
        if (user != null && row > 0) {
            viewHolder.week_name.setText(user.getName());
            viewHolder.monday_tv.setText(user.getValue());
        }

    }

    private void setOrderView(int row, int column, OrderViewHolder viewHolder) {

        // Shifts past the header row and column, so grid cell (1,1) reads mMajorData[0][0]. With
        // no item, the method returns before touching any view.
        HomeWeekOrderResult.ListBean orderItem = getMajorItem(row - 1, column - 1);
        if (orderItem == null) {
            return;
        }

        // Dates of the current week from TimeUtils. An item date counts as inside the week when,
        // with its hyphens removed, it appears in this list.
        List<String> mondayToSunday = TimeUtils.mondayToSunday();

        // The item travels on the tag for blockListener, which is attached below to every cell
        // that has an item, whether it is booked or an empty slot.
        viewHolder.week_order_lin.setTag(orderItem);

        // A be_present of "1" gives a flat highlight colour. Anything else, null included,
        // restores the bordered background, so a recycled cell never keeps the highlight.
        if (StringUtils.isNotNull(orderItem.getBe_present()) && orderItem.getBe_present().equals("1")) {
            viewHolder.week_order_cell_lin.setBackgroundColor(context.getResources().getColor(R.color.week_is_present_bg));
        } else {
            viewHolder.week_order_cell_lin.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_item_border_right_ec));
        }
        viewHolder.week_order_lin.setOnClickListener(blockListener);
        // An item without an id is an empty slot: the booking content is hidden and the add icon
        // is shown in its place.
        if (orderItem.getId() == null) {
            viewHolder.week_order_cell_lin.setVisibility(View.GONE);
            viewHolder.add_image.setVisibility(View.VISIBLE);
            // showAdd decides whether the slot shows an icon at all. A boss always sees ic_finish;
            // others see ic_weekadd only for a dated slot inside the current week, and ic_finish
            // otherwise.
            if (orderItem.isShowAdd()) {
                // 管理员
                if (AppUtil.isBoss()) {
                    viewHolder.add_image.setImageResource(R.drawable.ic_finish);
                }
                // 美容师 则需要判断当前预约的当前周
                else {
                    if (StringUtils.isNull(orderItem.getDate())) {
                        viewHolder.add_image.setImageResource(R.drawable.ic_finish);
                    } else {
                        // 本周内的日期 允许预约
                        if (mondayToSunday.contains(orderItem.getDate().replaceAll("-", ""))) {
                            viewHolder.add_image.setImageResource(R.drawable.ic_weekadd);
                        } else {
                            viewHolder.add_image.setImageResource(R.drawable.ic_finish);
                        }
                    }
                }
            } else {
                viewHolder.add_image.setImageResource(R.color.transparent);
            }
        } else { //真实数据
            viewHolder.week_order_cell_lin.setVisibility(View.VISIBLE);
            viewHolder.add_image.setVisibility(View.GONE);
            // 预约渠道 1，手机，2，Pad 3，H5，4 PC
            if (orderItem.getChannel() != null && orderItem.getChannel().equals("1")) {
                viewHolder.channel_img.setImageResource(R.drawable.ic_channel_phone);
            } else if (orderItem.getChannel() != null && orderItem.getChannel().equals("2")) {
                viewHolder.channel_img.setImageResource(R.drawable.ic_channel_ipad);
            } else if (orderItem.getChannel() != null && orderItem.getChannel().equals("3")) {
                viewHolder.channel_img.setImageResource(R.drawable.ic_h5);
            } else if (orderItem.getChannel() != null && orderItem.getChannel().equals("4")) {
                viewHolder.channel_img.setImageResource(R.drawable.ic_pc);
            } else {
                viewHolder.channel_img.setImageDrawable(null);
            }

            //预约状态为1时黑色，其余红色
            if (orderItem.getState() != null && orderItem.getState().equals("1")) {
                viewHolder.bookingName.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                viewHolder.bookingName.setTextColor(context.getResources().getColor(R.color.red_));
            }
        }
        viewHolder.bookingName.setText(orderItem.getName());

        //月计划
        if (orderItem.getIs_month_plan()) {
            // OR-ing the underline bit in here, and AND-ing its complement out below, changes only
            // that flag. The other paint flags survive, and a recycled view loses an earlier
            // underline.
            viewHolder.bookingName.setPaintFlags(viewHolder.bookingName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.bookingName.getPaint().setFakeBoldText(true);
        } else {
            viewHolder.bookingName.getPaint().setFakeBoldText(false);
            viewHolder.bookingName.setPaintFlags(viewHolder.bookingName.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }

        // 处理技师名字
        if (StringUtils.isNull(orderItem.getTech_name())) {
            // Clears a name left over from an earlier binding; returning here skips the split
            // below.
            viewHolder.staff_tv.setText("");
            return;
        }

        // Names are separated by 、, so "A、B" gives two parts and shows "A...". Java's split drops
        // trailing empty parts, so "A、" gives one part and is shown in full, separator included.
        String[] listStr = orderItem.getTech_name().split("、");
        //只有一个名字
        if (listStr.length <= 1) {
            viewHolder.staff_tv.setText(orderItem.getTech_name());
        }
        //多个时只显示第一个
        else {
            viewHolder.staff_tv.setText(listStr[0] + "...");
        }

    }

    /**
     * Takes zero-based indices into mMajorData, already shifted past the headers. Returns null
     * when either index is out of range or the row is rejected by ListUtil.isNull, so short rows
     * leave cells empty instead of throwing.
     */
    public HomeWeekOrderResult.ListBean getMajorItem(int row, int column) {
        if (!ListUtil.isNull(mMajorData) && row >= 0 && row < mMajorData.size() && !ListUtil.isNull(mMajorData.get(row))) {
            if (column >= 0 && column < mMajorData.get(row).size()) {
                return mMajorData.get(row).get(column);
            }
        }

        return null;
    }

    @Override
    public int getItemViewType(int row, int column) {
        // Order cells are the default. (0,0) is the title, the rest of column 0 are row headers,
        // and the rest of row 0 are date headers, so (0,3) is DATE_TYPE and (2,0) is ROOM_TYPE.
        int type = ORDER_TYPE;
        if (column == 0 && row == 0) {
            type = TITLE_TYPE;
        } else if (column == 0) {
            type = ROOM_TYPE;
        } else if (row == 0) {
            type = DATE_TYPE;
        }
        return type;
    }


    //房间号
    private static class RoomViewHolder extends RecyclerView.ViewHolder {
        TextView week_name, monday_tv;
        LinearLayout week_top_lin;

        RoomViewHolder(View view) {
            super(view);
            // The whole row-header view is hidden, so the left column's headers are not shown
            // although they are bound.
            view.setVisibility(View.GONE);

            week_name = view.findViewById(R.id.week_name);
            monday_tv = view.findViewById(R.id.monday_tv);
            week_top_lin = view.findViewById(R.id.week_top_lin);
        }
    }

    //日期
    private static class DateViewHolder extends RecyclerView.ViewHolder {
        TextView week_name, monday_tv;
        LinearLayout week_top_lin;

        DateViewHolder(View view) {
            super(view);
            week_name = view.findViewById(R.id.week_name);
            monday_tv = view.findViewById(R.id.monday_tv);
            week_top_lin = view.findViewById(R.id.week_top_lin);
        }
    }

    //预约数据
    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView bookingName, staff_tv;
        LinearLayout week_order_lin;
        ImageView channel_img, add_image;
        LinearLayout week_order_cell_lin;

        OrderViewHolder(View view) {
            super(view);
            bookingName = view.findViewById(R.id.week_order_item_tv);
            staff_tv = view.findViewById(R.id.staff_tv);
            channel_img = view.findViewById(R.id.image);
            add_image = view.findViewById(R.id.add_image);
            week_order_lin = view.findViewById(R.id.week_order_lin);
            week_order_cell_lin = view.findViewById(R.id.week_order_cell_lin);
        }
    }

    //其它
    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;

        TitleViewHolder(View view) {
            super(view);
            view.setVisibility(View.GONE);
            titleTextView = view.findViewById(R.id.week_name);
        }
    }
}
