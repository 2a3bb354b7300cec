/*
 * Shows an appointment report as a scrollable table for one chosen date and, outside personal
 * mode, one chosen department. initDatas reads the mode, group name and department id from the
 * arguments; requestData then asks for the report, and requestAppointManageDepartments asks for
 * the sub-departments of the current one. handleMsg takes both replies apart by their request
 * codes, APPOINTFORM and ManageDepartments. ArrangeDataWithAppointDataResult reshapes a report
 * into title lists and column lists for the panel adapter. The date picker and the department
 * sheet change chooseDateStr or departmentid and request again, while fartherMap and nameMap
 * remember each listed department's parent and name so the sheet can step back up a level.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.DialogAdapter;
import cn.calbevik.mlfbnetplatform.adapter.home.appointFormAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.bean.DialogBean;
import cn.calbevik.mlfbnetplatform.core.network.request.home.appointFormDataReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AppointDataResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AppointDepartmentResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.kelin.scrollablepanel.library.ScrollablePanel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointFormFragment extends BaseFragment  implements IRxBusPresenter {

    /**
     * 滚动面板
     */
    ScrollablePanel scrollablePanel;
    /**
     * 日期选择
     */
    LinearLayout appoint_choose_date;
    /**
     * 部门选择
     */
    LinearLayout appoint_choose_partment;
    /**
     * Shows chooseDateStr, in yyyyMMdd form once a date has been picked.
     */
    TextView appoint_chart_date;
    /**
     * Shows the current department name, or the group name at the top level.
     */
    TextView appoint_chart_part;


    /**
     * Filled by ArrangeDataWithAppointDataResult with a main-title column, a header line and one
     * list of cells per header column.
     */
    private appointFormAdapter scrollablePanelAdapter;

    /**
     * Mode from the ViewType argument: "1" is personal and hides the department picker, "2" is
     * department and filters by departmentid and gid, and any other value asks for the plain table
     * report. It must parse as an integer, since initDatas, requestData and updata all call
     * Integer.parseInt on it.
     */
    private String type = "0";
    private String departmentid = "0";

    /**
     * Date sent with every report request; the picker replaces it with its yyyyMMdd string.
     */
    private String chooseDateStr = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3);
    /**
     * Last picked date, with the month zero-based as the picker gives it; mYear stays 0 until the
     * first pick.
     */
    private int mYear;
    private int mMonthOfYear;
    private int mDayOfMonth;

    /**
     * Request codes; handleMsg switches on them to tell a report reply from a department-list
     * reply.
     */
    private final int APPOINTFORM = 1;

    private final int ManageDepartments = 2;

    /**
     * Sub-departments from the last ManageDepartments reply; empty until a reply arrives, and
     * cleared by updata.
     */
    private List<AppointDepartmentResult.DataBean> DepartmentResultList = new ArrayList<>();
    private String chooseDepartmentsName ="";
    private String chooseGroupName ="";
    /**
     * Department id to parent id, and id to name, filled each time the sheet is built and never
     * cleared, so the back entry can resolve departments listed in earlier sheets.
     */
    private Map fartherMap = new HashMap();
    private Map nameMap = new HashMap();

    /**
     * Top department of the current group, from the departmentId argument or, if isNull reports
     * it, the first listed department's pid; when departmentid equals it there is no level to go
     * back to.
     */
    private  String canRequestStr = "0";

    /**
     * True when departmentid differs from canRequestStr, which adds the back entry to the sheet.
     */
    private boolean canRequestBool = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_appoint_form;
    }


    @Override
    protected void initViews() {
        scrollablePanelAdapter = new appointFormAdapter();
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);

        // Opens a date picker with no range limits and Monday as the first day of the week.
        appoint_choose_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()

                        .setDateRange(null, null)
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setDoneText("确认")
                        .setCancelText("取消")
                        .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                            @Override
                            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based like Calendar's month, so it goes into
                                // Calendar.set unchanged; only the day part is formatted, so the
                                // time of day does not matter.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(year, monthOfYear, dayOfMonth);
                                chooseDateStr = dateFormat.format(calendar.getTime());
                                appoint_chart_date.setText(chooseDateStr);

                                mYear = year;
                                mMonthOfYear = monthOfYear;
                                mDayOfMonth = dayOfMonth;
                                // Each pick reloads the report for the new date, keeping the
                                // current department.
                                requestData();

                            }
                        });

                // Preselects only a date picked before; until then mYear is 0 and the picker opens
                // on its own default.
                if (mYear != 0) {
                    cdp.setPreselectedDate(mYear, mMonthOfYear, mDayOfMonth);
                }

                cdp.show(getFragmentManager(), "string");
            }
        });

        appoint_choose_partment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheetDialogNoTitle();
            }
        });

        appoint_chart_date.setText(chooseDateStr);
    }

    @Override
    protected void initDatas() {

        Bundle arg = getArguments();
        if (arg != null) {
            // groupName fills both name fields, and departmentId sets both the current and the top
            // department, so the first sheet has no back entry.
            type = arg.getString("ViewType");
            chooseGroupName = arg.getString("groupName");
            chooseDepartmentsName = arg.getString("groupName");
            System.out.println("departmentid===="+departmentid);
            departmentid = arg.getString("departmentId");
            canRequestStr =  arg.getString("departmentId");
            appoint_chart_part.setText(chooseGroupName);
        }

        // Personal mode hides the department picker and never loads the department list.
        if (Integer.parseInt(type) == 1) {//个人处理
            appoint_choose_partment.setVisibility(View.GONE);
        } else {
            requestAppointManageDepartments();
        }

        requestData();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
    /**
     * Only department mode sends department_id and gid, through AppointReport; other modes call
     * appointTableReport with the date alone. Both use APPOINTFORM, so handleMsg reshapes either
     * reply the same way.
     */
    public void requestData() {
        appointFormDataReq params = new appointFormDataReq();
        params.date = chooseDateStr;
        if (Integer.parseInt(type) == 2) {//部门
            params.department_id = departmentid;
            params.gid = application.getGid();
            mDataBusiness.AppointReport(mHandler, APPOINTFORM, params);
        } else {
            mDataBusiness.appointTableReport(mHandler, APPOINTFORM, params);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        Object result = msg.obj;
        switch (msg.what) {
            case APPOINTFORM://个人
                AppointDataResult postingResult = (AppointDataResult) result;
                ArrangeDataWithAppointDataResult(postingResult);
                break;
            case ManageDepartments:
                AppointDepartmentResult departmentResult = (AppointDepartmentResult) result;
                DepartmentResultList = departmentResult.getData();
                // An empty list leaves canRequestStr unset.
                if (StringUtils.isNull(canRequestStr)) {
                    if(DepartmentResultList.size()>0) {
                        canRequestStr = DepartmentResultList.get(0).getPid();
                    }
                }

                // Only switches the back entry on; requestAppointManageDepartments switches it off
                // again at the top department.
                if(!departmentid.equals(canRequestStr)){
                    canRequestBool =true;
                }

                break;
        }

    }

    /**
     * In department mode, a new group resets the current and top department to "0", clears the old
     * list and reloads it; every mode then reloads the report.
     */
    public void updata(String groupName) {
        if (Integer.parseInt(type) == 2) {//部门
            appoint_chart_part.setText(groupName);
            departmentid = "0";
            canRequestStr = departmentid;
            chooseDepartmentsName =groupName;
            chooseGroupName = groupName;
            DepartmentResultList.clear();
            requestAppointManageDepartments();
        }
        requestData();


    }

    public void requestAppointManageDepartments() {
        appointFormDataReq params = new appointFormDataReq();
        // At the top department, hides the back entry and puts the group name back in the label,
        // which may have been blanked by a back step.
        if(departmentid.equals(canRequestStr)) {
            canRequestBool = false;
            appoint_chart_part.setText(chooseGroupName);
        }
        // Asks for the children of departmentid within the current gid; the reply comes back under
        // ManageDepartments.
        params.next = "1";
        params.department_id = departmentid;
        params.gid = application.getGid();
        mDataBusiness.appointManageDepartments(mHandler, ManageDepartments, params);

    }

    public void ArrangeDataWithAppointDataResult(AppointDataResult  postingResult) {

        List<String> mainTitleList = new ArrayList<>();
        List<List<String>> dataList = new ArrayList<>();
         /*---------------横排标题----------------------*/
        List<String> lineList = new ArrayList<>();
        // The header's first entry is the corner title, and the rest become the line of column
        // titles.
        lineList.addAll(postingResult.getData().getHeader());
        if(lineList.size()>0) {
            lineList.remove(0);
        }
        /*---------------以人分类----------------------*/
        List<List<String>> persenList = new ArrayList<>();
        // Rows follow the order of getKeys, and each is looked up in getList by its key; index 0
        // of a row is the person's name, followed by one cell per remaining header entry.
        for (int i=0;i<postingResult.getData().getKeys().size();i++) {
            String key= postingResult.getData().getKeys().get(i);
            List<String> persen =   postingResult.getData().getList().get(key);
            persenList.add(persen);
        }

        /*--------------以标题列为一组------------------*/
        mainTitleList.add(postingResult.getData().getHeader().get(0));
        // Transposes rows into columns. For example, header [Name, A, B] with rows [Ann, 1, 2] and
        // [Bob, 3, 4] gives mainTitleList [Name, Ann, Bob], lineList [A, B] and dataList [[1, 3],
        // [2, 4]].
        for (int i = 0; i < postingResult.getData().getHeader().size(); i++) {
            List<String> rowNameList = new ArrayList<>();
             for (int y = 0; y < persenList.size(); y++) {
                 if(i==0) {//说明这时候取的是人名
                     mainTitleList.add(persenList.get(y).get(0));
                 }else{
                     rowNameList.add(persenList.get(y).get(i));
                 }
            }
            if (i > 0) {
                dataList.add(rowNameList);
            }
        }

        scrollablePanelAdapter.setMainTitleList(mainTitleList);
        scrollablePanelAdapter.setLineList(lineList);
        scrollablePanelAdapter.setDataList(dataList);
        scrollablePanel.notifyDataSetChanged();
    }

    /**
     * Builds the department sheet from the cached list: an optional back entry first, then one
     * entry per sub-department.
     */
    private void ActionSheetDialogNoTitle() {
        final List<DialogBean> data = new ArrayList<>();


        // With no children, the back entry carries departmentid itself; otherwise it carries the
        // first child's pid. On click, either id is looked up in fartherMap.
        if (DepartmentResultList.size() == 0) {
            if(canRequestBool) {
                System.out.println("bumenm===="+departmentid+"?????????"+canRequestStr);
                data.add(new DialogBean(departmentid, "返回上一级"));
            }

        } else {
            if(canRequestBool) {
                System.out.println("bumenm==22=="+departmentid+"?????????"+canRequestStr);
                data.add(new DialogBean(DepartmentResultList.get(0).getPid(), "返回上一级"));
            }

        }


        for (int i = 0; i < DepartmentResultList.size(); i++) {
            data.add(new DialogBean(DepartmentResultList.get(i).getId(), DepartmentResultList.get(i).getName()));
            // Records parent and name for later back steps.
            fartherMap.put(DepartmentResultList.get(i).getId(), DepartmentResultList.get(i).getPid());
            nameMap.put(DepartmentResultList.get(i).getId(), DepartmentResultList.get(i).getName());

        }
        String title ="";
        // Going back to a department that was never listed leaves the name null, so the title
        // falls back to the group name.
        if(chooseDepartmentsName == null){
            chooseDepartmentsName = chooseGroupName;
        }
        title = "当前选中部门为“"+chooseDepartmentsName+"”";
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, new DialogAdapter(mContext, data), null);
        dialog.title(title).titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                DialogBean baseClass = data.get(position);
                // Entries are told apart by their text; the back entry's value is the fixed back
                // label.
                if (baseClass.getValue().equals("返回上一级")) {
                    // Moves up to the parent recorded in fartherMap, then reloads both the list
                    // and the report.
                    departmentid = (String) fartherMap.get(baseClass.getId());
                    chooseDepartmentsName = (String) nameMap.get(departmentid);
                    appoint_chart_part.setText(chooseDepartmentsName);
                    dialog.dismiss();
                    requestAppointManageDepartments();
                    requestData();
                } else {
                    chooseDepartmentsName=baseClass.getValue();
                    appoint_chart_part.setText(baseClass.getValue());
                    // Descends into the chosen department; the next list request fetches its
                    // children.
                    departmentid = baseClass.getId();
                    dialog.dismiss();
                    requestAppointManageDepartments();
                    requestData();

                }
            }
        });
    }








}
