/*
 * Runs a staff exam screen in two modes picked by the "ExamType" extra: answering ("0") and
 * reviewing a past record (any other value). getData starts a request whose result comes back
 * through handleMsg. In answering mode, framerWithData attaches options to each question,
 * beginExam asks the user to confirm, and fireTime starts the countdown. In review mode,
 * makeAnswerData rebuilds the questions from the record. changeQuestion shows the question at
 * questionIndex and sets the button states, and the click handlers move that index. Choices are
 * stored in each option's is_choose and fill-in text in each question's shortAnswer, and
 * checkChoose and submitAns read both when the answers are submitted.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseMicroserviceR;
import cn.calbevik.mlfbnetplatform.core.network.request.home.submitExamReq;
import cn.calbevik.mlfbnetplatform.core.network.response.ValidStoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.examStartResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.staffAnswerResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.staffGradesResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.staffTestStartResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.NativeEvent;
import cn.calbevik.mlfbnetplatform.util.CountTimeUtils;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 员工题目
 * staffTestActivity
 */

public class staffTestActivity extends BaseActivity {


    /**
     * Passed to initToolBar in initView together with the back-arrow flag and the screen title.
     */
    protected Toolbar tool_bar;
    /**
     * Countdown bar; it stays out of view until fireTime makes it visible.
     */
    @BindView(R.id.staff_time)
    LinearLayout staff_time;
    /**
     * Shows the remaining time on each tick, and its hashCode is the key the countdown is stored
     * under in countDownCounters.
     */
    @BindView(R.id.time_cutdowntime)
    TextView time_cutdowntime;
    @BindView(R.id.answer_type_title)
    TextView staffTitle;
    /**
     * Container for up to three question images; changeQuestion hides it when the question has no
     * image string longer than one character.
     */
    @BindView(R.id.staff_image)
    LinearLayout staff_image;
    @BindView(R.id.staff_image1)
    ImageView staffImageF;
    @BindView(R.id.staff_image2)
    ImageView staffImageS;
    @BindView(R.id.staff_image3)
    ImageView staffImageT;
    /**
     * Lists the options of choice questions; changeQuestion hides it for type "3" (fill-in)
     * questions.
     */
    @BindView(R.id.staff_answer)
    RecyclerView staff_answer;
    /**
     * Fill-in answer field; its text is copied into the current question's shortAnswer before the
     * index moves, then cleared so the next question starts empty.
     */
    @BindView(R.id.staff_answer_et)
    EditText staff_answer_et;
    /**
     * Skip button; changeQuestion makes it invisible for required questions and in review mode.
     */
    @BindView(R.id.questiont_jump)
    TextView jumpButn;
    @BindView(R.id.question_next)
    TextView nextButn;
    @BindView(R.id.question_previou)
    TextView previousButn;

    /**
     * Adapter over answerList; changeQuestion feeds it the current question's options through
     * updateItems.
     */
    protected BaseQuickAdapter mAdapter;

    /**
     * Message codes that each request passes along with handler, so handleMsg can tell which
     * response arrived; SELECT_STORE carries a position in storeList.
     */
    private final int answerData = 1;
    private final int checkAnswer = 2;
    private final int submitAnswer =3;
    private final int SELECT_STORE = 4;

    /**
     * Exam-start response, kept for the duration, exam id, submit_id and overtime_submit flag that
     * later steps read.
     */
    private examStartResult dataBean;
    /**
     * "0" means answering; the adapter's review styling applies when it is "1".
     */
    private String viewType;

    /**
     * Sent as id when answering, or as record_id when reviewing (see requestData).
     */
    private int examID;
    /**
     * onResume restarts from the first question with a fresh timer only when this is 1.
     */
    private int isAgain;
    /**
     * 0 for single choice, 1 for multiple choice (types 2 and 5), 2 for fill-in (type 3);
     * changeQuestion sets it, and the item click handler and adapter read it.
     */
    private int moreChoose;
    /**
     * Becomes 1 once the time runs out and overtime submission is allowed; submitAns sends it as
     * overtime_submit.
     */
    private int overTimesub;
    /**
     * Zero-based position in questionList of the question on screen.
     */
    private int questionIndex;

    /**
     * Whether the question on screen is required; changeQuestion sets it, and the click handler
     * uses it to decide when the next button can be pressed.
     */
    private boolean isMust;
    /**
     * Exam length in milliseconds, e.g. a duration of "30" gives 30*60*1000 = 1,800,000.
     */
    private long examTime;

    private staffAnswerResult staAResult;
    /**
     * Starts empty; answering replaces it with the server's list, and review appends to it in
     * makeAnswerData.
     */
    private List<staffTestStartResult.DataBean> questionList = new ArrayList<>();
    /**
     * Points at the current question's own answer array, so toggling is_choose here changes the
     * objects that checkChoose and submitAns read later.
     */
    private List<staffTestStartResult.ListBean> answerList;
    /**
     * Filled asynchronously by getStoreList; checkStore and the SELECT_STORE case read it.
     */
    private List<ValidStoreResult.DataBean> storeList = new ArrayList<>();

    private staffGradesResult gradeResult;
    /**
     * Intent flag; in review mode a value of 1 marks every correct option, otherwise only the
     * correct options the user chose. It is also forwarded as showPro.
     */
    private int isShowA;
    /**
     * Timers keyed by the countdown view's hashCode, so fireTime replaces rather than duplicates
     * the exam timer.
     */
    private SparseArray<CountTimeUtils> countDownCounters = new SparseArray<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_stafftest_question;
    }

    @Override
    public void initView() {
        // Sets up the toolbar with a back arrow and the title for online exams.
        initToolBar(tool_bar,true,"在线考试"); //支持返回菜单
        Bundle bundle=getIntent().getExtras();
        viewType = bundle.getString("ExamType");
        examID = bundle.getInt("ExamID");
        isShowA = bundle.getInt("isShowA");
        // Resets navigation and choice state to the first question, not required, and no overtime
        // submission.
        questionIndex = moreChoose = isAgain =0;
        isMust = false;
        overTimesub = 0;
        //====================================
        mAdapter = new MyAdapter(mContext, answerList);
        // answerList is still null when the adapter is built; options arrive later through
        // updateItems in changeQuestion.
        RecyclerViewHelper.initRecyclerViewV(mContext, staff_answer, false, mAdapter);
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps only change selections in answering mode; in review mode they are ignored.
                if (viewType.equals("0")){
                    staffTestStartResult.ListBean myInfo =(staffTestStartResult.ListBean)mAdapter.getItem(position);
                    // Multiple choice: tapping toggles the option between "1" and "0", then counts
                    // every selected option in the current list.
                    if (moreChoose == 1){
                        if (myInfo.getIs_choose().equals("1")){
                            myInfo.setIs_choose("0");
                        }else {
                            myInfo.setIs_choose("1");
                        }
                        // e.g. options A and C selected gives num = 2.
                        int num = 0;
                        for (staffTestStartResult.ListBean subAnswer:answerList){
                            if (subAnswer.getIs_choose().equals("1")){
                                num++;
                            }
                        }
                        // e.g. a required multiple-choice question with one option picked keeps
                        // the next button grey and disabled until a second option is picked.
                        if (isMust){//若为必答也是多选题则要选择两个
                            if (num>=2){
                                nextButn.setBackgroundColor(getResources().getColor(R.color.red_));
                                nextButn.setEnabled(true);
                            }else {
                                nextButn.setBackgroundColor(getResources().getColor(R.color.rgb205));
                                nextButn.setEnabled(false);
                            }
                        }else {
                            if (num==1){
                                nextButn.setBackgroundColor(getResources().getColor(R.color.rgb205));
                                nextButn.setEnabled(false);
                            }else {
                                nextButn.setBackgroundColor(getResources().getColor(R.color.red_));
                                nextButn.setEnabled(true);
                            }
                        }
                    }else {
                        // Single choice: all options are cleared first so exactly one stays
                        // selected, then the next button is enabled.
                        for (staffTestStartResult.ListBean subAnswer:answerList){
                            subAnswer.setIs_choose("0");
                        }
                        myInfo.setIs_choose("1");
                        nextButn.setBackgroundColor(getResources().getColor(R.color.red_));
                        nextButn.setEnabled(true);
                    }
                    // Redraws the list so the selected text colour follows the new is_choose
                    // values.
                    mAdapter.updateItems(answerList);
                }
            }
        });
        //==============跳过===========
        jumpButn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip handler; it only acts in answering mode.
                staffTestStartResult.DataBean subDataBean = questionList.get(questionIndex);
                if (viewType.equals("0")){
                    // A required multiple-choice question that is skipped has all its selections
                    // cleared.
                    if (subDataBean.getIs_must().equals("1")&&(subDataBean.getType().equals("2")||subDataBean.getType().equals("5"))){//必答并且是多选
                        List<staffTestStartResult.ListBean> carItemList = subDataBean.getAnswerArray();
                        for (staffTestStartResult.ListBean carAnswer:carItemList){
                            carAnswer.setIs_choose("0");
                        }
                    }
                    // Fill-in text is still saved when skipping, so it reappears if the user comes
                    // back.
                    if (subDataBean.getType().equals("3")){//填空
                        String answerShort = staff_answer_et.getText().toString().trim();
                        subDataBean.setShortAnswer(answerShort);
                        staff_answer_et.setText("");
                    }
                    // On the last question, skipping leads to validation and submission instead of
                    // moving past the end of the list.
                    if (questionIndex==questionList.size()-1){
                        checkChoose();
                    }else {
                        questionIndex++;
                        changeQuestion();
                    }
                }
            }
        });
        //==============下一题===========
        nextButn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next handler; for fill-in questions the text is stored and the field cleared
                // before the required check runs.
                staffTestStartResult.DataBean subDataBean = questionList.get(questionIndex);
                if (viewType.equals("0")) {
                    if (subDataBean.getType().equals("3")) {//填空
                        String answerShort = staff_answer_et.getText().toString().trim();
                        subDataBean.setShortAnswer(answerShort);
                        staff_answer_et.setText("");
                        if (subDataBean.getIs_must().equals("1")) {//必答题
                            // A required fill-in question left blank stops here, and the index
                            // does not move.
                            if (StringUtils.isNull(answerShort)) {//空的话
                                showToast("此题为必答题，请作答。");
                                return;
                            }
                        }
                    }
                }
                // The last question triggers checkChoose; any other question advances and redraws.
                if (questionIndex == questionList.size() - 1) {
                    checkChoose();
                } else {
                    questionIndex++;
                    changeQuestion();
                }
            }
        });
        //=============上一题============
        previousButn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous handler; fill-in text is saved so changeQuestion can restore it later.
                // changeQuestion disables this button on the first question, which keeps the index
                // from going below zero.
                staffTestStartResult.DataBean subDataBean = questionList.get(questionIndex);
                if (viewType.equals("0") && subDataBean.getType().equals("3")) {//填空
                    subDataBean.setShortAnswer(staff_answer_et.getText().toString().trim());
                    staff_answer_et.setText("");
                }
                questionIndex--;
                changeQuestion();
            }
        });
    }

    @Override
    public void getData() {
        // The question request replies through handleMsg, while the store list arrives through its
        // own callback, so the two finish independently.
        requestData();//请求题库内容
        getStoreList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels each stored countdown when the screen is destroyed.
        int size = countDownCounters.size();
        for (int i=0;i<size;i++){
            CountTimeUtils timer = countDownCounters.get(countDownCounters.keyAt(i));
            if (timer != null){
                timer.cancel();
            }
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Dispatches each response by the message code passed when its request was made.
        switch (msg.what) {
            case answerData:
                hideLoading();
                dataBean = (examStartResult) msg.obj;
                // The duration is in minutes and is converted to milliseconds for the countdown.
                examTime = Long.parseLong(dataBean.getData().getExam().getDuration())*60L*1000L;//获取时间
                questionList = dataBean.getData().getQuestions();//获取考试题目
                // framerWithData attaches the options and shows the first question; beginExam then
                // asks for confirmation, and the timer starts only after the user confirms.
                framerWithData();
                beginExam();
                break;
            case checkAnswer:
                hideLoading();
                // Review response; makeAnswerData builds questionList from it and shows the first
                // question.
                staAResult = (staffAnswerResult) msg.obj;
                makeAnswerData();
                break;

            case submitAnswer:
                gradeResult = (staffGradesResult) msg.obj;
                // Record type 2 opens myVoteActivity with the record id and isShowA; any other
                // type opens myGradesActivity with the whole result. onBackPressed closes this
                // screen before the next one opens.
                if (gradeResult.getData().getExaminee_record().getType() == 2){
                    Bundle bundle=new Bundle();
                    bundle.putInt("examID",gradeResult.getData().getExaminee_record().getId());
                    bundle.putInt("showPro",isShowA);
                    this.onBackPressed();
                    gotoActivity(myVoteActivity.class,bundle);
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("getGrade",gradeResult);
                    this.onBackPressed();
                    gotoActivity(myGradesActivity.class,bundle);
                }
                break;

            case SELECT_STORE:
                // The position picked in storeList; choosing the store that is already current
                // only shows a toast.
                int position = (int)msg.obj;
                ValidStoreResult.DataBean dataBean = storeList.get(position);
                if (StringUtils.isNotNull(dataBean.getSid())){
                    if (dataBean.getSid().equals(application.getSid())) {
                        showToast("不要重复选择");
                    } else {
                        // Switches the current store in shopManager, then posts NativeEvent 406
                        // after 500 ms.
                        shopManager.setSid(dataBean.getSid());
                        shopManager.setLink(dataBean.getShare_type());
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mRxBus.post(new NativeEvent<>(406));
                            }
                        },500);
                    }
                }
                break;

        }

    }

    /***
     * 再次作答时重置到第一题并重新开始计时
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Depends on dataBean having been loaded, because the duration is read from it again.
        if (viewType.equals("0")){
            if (isAgain==1){
                questionIndex = 0;
                examTime = Long.parseLong(dataBean.getData().getExam().getDuration())*60L*1000L;
                changeQuestion();
                beginExam();
            }
        }
    }

    /**
     * 拼接检查答案数据
     */
    public void makeAnswerData(){
        // Pairs each question with the answers that share its question_id and numbers them from 1
        // in arrayIndex; e.g. if question 7's answers sit at positions 2 and 5, they get
        // arrayIndex 1 and 2. For fill-in questions the answer text is also copied into
        // shortAnswer.
        List<staffTestStartResult.DataBean> dataBeanList = staAResult.getData().getQuestions();
        List<staffTestStartResult.ListBean> listBeanList = staAResult.getData().getAnswers();
        for (staffTestStartResult.DataBean subData : dataBeanList){
            List<staffTestStartResult.ListBean> dataChoList = new ArrayList<>();
            int section = 0;
            for (int i = 0;i<listBeanList.size();i++){
                staffTestStartResult.ListBean subList = listBeanList.get(i);
                if (subData.getQuestion_id().equals(subList.getQuestion_id())){//判断是否是此题目所对应的： 选项
                    if (subData.getType().equals("3")){//若是填空题
                        subData.setShortAnswer(subList.getAnswer());
                    }
                    section++;
                    subList.setArrayIndex(section);
                    dataChoList.add(subList);
                }
                // The collected list is attached only when the loop reaches the last index, so an
                // empty answers list attaches nothing.
                if (listBeanList.size()-1 == i){
                    subData.setAnswerArray(dataChoList);
                }
            }
            // Questions are appended in server order to questionList, which starts empty in review
            // mode.
            questionList.add(subData);
        }
        changeQuestion();
    }


    public void beginExam(){
        // Confirmation dialog: confirming starts the countdown, and cancelling leaves the screen.
        final mlfDialog selfDialog = new mlfDialog(this);
        selfDialog.setTitle("友情提示");
        selfDialog.setMessage("您确定要开始作答吗?");
        selfDialog.setYesOnclickListener("确定", new mlfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                fireTime();
                selfDialog.dismiss();
            }
        });
        selfDialog.setNoOnclickListener("取消", new mlfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
                staffTestActivity.this.onBackPressed();
            }
        });
        selfDialog.show();
    }


    /****
     * 请求数据 request Data
     * 要分两个接口
     * 若是0则参加考试
     * 若是1则查看答案
     */
    public void requestData(){
        // Answering sends examID as id to startExam; reviewing sends it as record_id to
        // EXAMANSWERS. Each result comes back through handleMsg under answerData or checkAnswer.
        showLoading();
        if (viewType.equals("0")) {
            BaseMicroserviceR data = new BaseMicroserviceR();
            data.id = examID;
            mDataBusiness.setIfShow(false);
            mDataBusiness.startExam(handler, answerData, data);
        }else {
            BaseMicroserviceR data = new BaseMicroserviceR();
            data.record_id = examID;
            mDataBusiness.setIfShow(false);
            mDataBusiness.EXAMANSWERS(handler,checkAnswer,data);
        }
    }


    /***
     * 组织展现数据
     */
    public void framerWithData(){
        // The answers map is keyed by question id, and each value is a list of maps. Each map is
        // converted by changeModel into an option, and the list becomes that question's answer
        // array. Questions with no key, or a null or empty map, keep the answer array they came
        // with.
        List<staffTestStartResult.DataBean> dataBeanList = dataBean.getData().getQuestions();//获取考试题目
        HashMap listItem = dataBean.getData().getAnswers();
        if (listItem!=null&&listItem.size()>0){//有数据
            for (staffTestStartResult.DataBean subData : dataBeanList){
                if (listItem.containsKey(subData.getQuestion_id())){//存在此键
                    List listMapAnswer = (List) listItem.get(subData.getQuestion_id());
                    List<staffTestStartResult.ListBean> listAnswer = new ArrayList<>();
                    for (int i = 0;i < listMapAnswer.size(); i++){
                        listAnswer.add(changeModel((Map) listMapAnswer.get(i)));
                    }
                    subData.setAnswerArray(listAnswer);
                }
            }
        }
        changeQuestion();
    }

    /**
     * 提交前检查是否必做没写
     * 多选还没有选
     * 填空还没写
     */
    public void checkChoose(){
        // Scans the questions in order and stops at the first required one that is unanswered,
        // showing its 1-based number; e.g. index 2 shows "第3题". Only when every required question
        // passes does it call submitAns.
        for (int i = 0;i<questionList.size();i++){
            staffTestStartResult.DataBean subData = questionList.get(i);
            if (subData.getIs_must().equals("1")){//是必答题
                if (subData.getType().equals("3")){//填空题
                    if (subData.getShortAnswer().isEmpty()){
                        showToast("第"+(i+1)+"题是必答题，请作答。");//提示此题是必选，然后结束。
                        return;
                    }
                }else {//判断是否有选择
                    // A required choice question passes once at least one option has is_choose
                    // "1".
                    List<staffTestStartResult.ListBean> listBeanList = subData.getAnswerArray();
                    int chooseNum = 0;
                    for (int j=0;j<listBeanList.size();j++){
                        staffTestStartResult.ListBean subAnswer = listBeanList.get(j);
                        if (subAnswer.getIs_choose().equals("1")){
                            chooseNum ++;
                        }
                    }
                    if (chooseNum == 0){
                        showToast("第"+(i+1)+"题是必答题，请作答。");
                        return;
                    }
                }
            }
        }
        //检查通过后开始提交答案
        submitAns();
    }

    /***
     * 提交答案到后台
     * 填空题
     * 单选
     * 多选题
     */
    public void submitAns(){
        // Builds one entry per answered question. Fill-in questions send their text, and choice
        // questions send the chosen options' index values joined by commas, e.g. chosen indexes 1
        // and 3 give "1,3,". Questions with no answer are left out.
        List<submitExamReq.Questions> submitAList = new ArrayList<>();
        for (int i = 0;i<questionList.size();i++){
            staffTestStartResult.DataBean subData = questionList.get(i);
            submitExamReq.Questions questItem = new submitExamReq.Questions();
            if (subData.getType().equals("3")){//若是填空题
                if (StringUtils.isNotNull(subData.getShortAnswer())){
                    questItem.setFill_answer(subData.getShortAnswer());
                    questItem.setQuestion_id(Integer.parseInt(subData.getQuestion_id()));
                    submitAList.add(questItem);
                }
            }else {
                List<staffTestStartResult.ListBean> dataChoList = subData.getAnswerArray();
                StringBuilder answerIndex = new StringBuilder(100);
                for (int k=0; k<dataChoList.size(); k++) {
                    staffTestStartResult.ListBean ListMData = dataChoList.get(k);
                    if (ListMData.getIs_choose().equals("1")){
                        answerIndex.append(String.valueOf(ListMData.getIndex()));
                        answerIndex.append(",");
                    }
                }
                // A length above 1 means at least one index followed by its comma was appended.
                if (answerIndex.length()>1){
                    questItem.setQuestion_id(Integer.parseInt(subData.getQuestion_id()));
                    questItem.setChoose_answer(answerIndex.toString());
                    submitAList.add(questItem);
                }
            }
        }
        submitExamReq data = new submitExamReq();
        // The exam id is parsed as a double and then truncated, so "12.0" gives 12.
        data.exam_id = (int)Double.parseDouble(dataBean.getData().getExam().getId());
        data.submit_id = dataBean.getData().getSubmit_id();
        data.overtime_submit = overTimesub;
        data.setQuestions(submitAList);
        // City of the current store from storeList, or "" if none matches.
        data.city = checkStore();
        mDataBusiness.setIfShow(false);
        mDataBusiness.submitExamAnswer(handler,submitAnswer,data);
    }

    public String checkStore(){
        // Returns the city of the first store whose sid matches the application's current sid; it
        // returns "" when nothing matches, including before the store list has arrived.
        for (ValidStoreResult.DataBean item : storeList) {
            if (item.getSid().equals(application.getSid())) {
                return item.getCity();
            }
        }
        return "";
    }

    /**
     * 门店列表
     */
    private void getStoreList() {
        // Replaces storeList with whatever list the callback delivers.
        shopManager.storeListUcenter(mDataBusiness, new ShopManager.StoreCallback() {
            @Override
            public void storeListResp(List<ValidStoreResult.DataBean> dataList) {
                storeList = dataList;
            }
        });
    }

    //==========转化方法===================
    public staffTestStartResult.ListBean changeModel(Map mapContent){
        // Converts a loosely typed map into an option by writing it to JSON with Gson and reading
        // it back into ListBean. In answering mode the choice is reset to "0", and any conversion
        // exception returns null.
        try {
            Gson gson = new Gson();//转化器
            String gsonS = gson.toJson(mapContent);//将map转化为json再转化为javabean
            staffTestStartResult.ListBean result = gson.fromJson(gsonS,staffTestStartResult.ListBean.class);
            if (viewType.equals("0")){
                result.setIs_choose("0");//答题时初始化的选择
            }
            return result;
        }catch (Exception e){//转化异常的话
            return null;
        }
    }

    /***
     * 时间到点结束
     */
    public void onFinishTimeSub(){
        // Stops every stored countdown before deciding what to show.
        int size = countDownCounters.size();
        for (int i=0;i<size;i++){
            CountTimeUtils timer = countDownCounters.get(countDownCounters.keyAt(i));
            if (timer != null){
                timer.cancel();
            }
        }
        // If the exam allows overtime submission, the user may still submit, with overtime_submit
        // set to 1; otherwise both buttons only leave the screen.
        if (dataBean.getData().getExam().getOvertime_submit().equals("1")){//超时提交
            // Set before the dialog appears, so a submission from the Yes button carries the
            // overtime flag.
            overTimesub = 1;
            final mlfDialog selfDialog = new mlfDialog(this);
            selfDialog.setTitle("友情提示");
            selfDialog.setMessage("本次考试已经结束，点击确定提交考试!否则返回考试列表!");
            selfDialog.setYesOnclickListener("确定", new mlfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    submitAns();
                    selfDialog.dismiss();
                }
            });
            selfDialog.setNoOnclickListener("取消", new mlfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                    staffTestActivity.this.onBackPressed();
                }
            });
            selfDialog.show();
        }else {
            String strTItem = new String();
            // Only the wording differs: answering mode says the exam has ended, and any other mode
            // says the questionnaire has ended.
            if (viewType.equals("0")){
                strTItem = "考试时间已经结束,";
            }else {
                strTItem = "问卷调查时间已经结束,";
            }
            final mlfDialog selfDialog = new mlfDialog(this);
            selfDialog.setTitle("友情提示");
            selfDialog.setMessage(strTItem+"点击确定返回考试列表!");
            selfDialog.setYesOnclickListener("确定", new mlfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    selfDialog.dismiss();
                    staffTestActivity.this.onBackPressed();
                }
            });
            selfDialog.setNoOnclickListener("返回", new mlfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                    staffTestActivity.this.onBackPressed();
                }
            });
            selfDialog.show();
        }

    }

    /***
     * 开始计时
     */
    public void fireTime(){
        // Cancels any earlier timer under the same key first, so a restart from onResume leaves
        // only one countdown running.
        CountTimeUtils timer = countDownCounters.get(time_cutdowntime.hashCode());
        if (timer != null){
            timer.cancel();
        }
        staff_time.setVisibility(View.VISIBLE);//显示计时条
        // Counts down from examTime, showing each tick through TimeUtils and calling
        // onFinishTimeSub when it ends.
        CountTimeUtils countDownTimer = new CountTimeUtils(examTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                time_cutdowntime.setText(TimeUtils.getCountTimesByLong(millisUntilFinished));
                if (millisUntilFinished == 0) {
                    System.out.println("考试时间打--");
                }
            }

            @Override
            public void onFinish() {
                onFinishTimeSub();
            }
        }.start();
        // Stored so that onDestroy, onFinishTimeSub and the next fireTime can cancel it.
        countDownCounters.put(time_cutdowntime.hashCode(),countDownTimer);
    }

    /**
     * 排序
     */
    public static List listSorting(List list){
        // Sorts by the "index" entry, largest first, e.g. 1,3,2 becomes 3,2,1. Each "index" must
        // be a String holding an integer. Equal indexes compare as equal and keep their relative
        // order.
        Collections.sort(list, new Comparator<Map>() {
            @Override
            public int compare(Map o1, Map o2) {
                //排序
                return Integer.compare(Integer.parseInt((String)o2.get("index")), Integer.parseInt((String)o1.get("index")));
            }
        });
        // The list is sorted in place, and the same list is returned.
        return list;
    }


    /**
     * 显示当前题目
     */
    public void changeQuestion(){
        // Redraws everything for questionList[questionIndex]; the list must be non-empty and the
        // index in range.
        staffTestStartResult.DataBean dataNItem = questionList.get(questionIndex);
        // The previous button is disabled on the first question, in both modes.
        if (questionIndex==0){//第一题的时候
            previousButn.setBackgroundColor(getResources().getColor(R.color.rgb205));
            previousButn.setEnabled(false);
        }else {
            previousButn.setBackgroundColor(getResources().getColor(R.color.red_));
            previousButn.setEnabled(true);
        }
        if (viewType.equals("0")){
            //============布局配置=====================
            if (questionIndex == 0 && questionList.size() == 1) {//只有一题
                nextButn.setText("提交");
            }
            // is_must is parsed as a double and then truncated, so "0" and "0.0" both count as not
            // required.
            if ((int)Double.parseDouble(dataNItem.getIs_must()) == 0){//不是必答的话跳读、下一题都可以点
                isMust = false;
                jumpButn.setVisibility(View.VISIBLE);
                nextButn.setEnabled(true);
                nextButn.setBackgroundColor(getResources().getColor(R.color.red_));
            }else {//必答的话只能有一个条件点击
                isMust = true;
                jumpButn.setVisibility(View.INVISIBLE);
                nextButn.setEnabled(false);
                nextButn.setBackgroundColor(getResources().getColor(R.color.rgb205));
                // For a required choice question, the next button is enabled only if a saved
                // selection exists, so returning to an answered question keeps it usable.
                if (!dataNItem.getType().equals("3")){//非填空
                    List<staffTestStartResult.ListBean> carItemList = dataNItem.getAnswerArray();
                    for (staffTestStartResult.ListBean  carAnswer:carItemList){
                        if (carAnswer.getIs_choose().equals("1")){
                            nextButn.setEnabled(true);
                            nextButn.setBackgroundColor(getResources().getColor(R.color.red_));
                        }
                    }
                }else {//填空
                    // Required fill-in questions get an enabled next button, and the empty-text
                    // check happens when it is clicked.
                    nextButn.setEnabled(true);
                    nextButn.setBackgroundColor(getResources().getColor(R.color.red_));
                }
            }
            // On the last of several questions, next becomes submit, and skip reads "跳过提交" unless
            // the question is required.
            if (questionIndex==questionList.size()-1&&questionList.size()>1){//最后一题
                nextButn.setText("提交");
                if (Double.parseDouble(dataNItem.getIs_must()) == 0){//非必答
                    jumpButn.setText("跳过提交");
                }
            }else if (questionList.size()>1){//多于一题
                nextButn.setText("下一题");
                jumpButn.setText("跳过");
            }
        }else {
            // Review mode: no skipping, a read-only text field, and the next button disabled on
            // the last question.
            jumpButn.setVisibility(View.INVISIBLE);
            staff_answer_et.setEnabled(false);//不可编辑
            if (questionIndex == 0 && questionList.size() == 1){//一个题目
                nextButn.setBackgroundColor(getResources().getColor(R.color.rgb205));
                nextButn.setEnabled(false);
            }else {
                if (questionIndex==questionList.size()-1&&questionList.size()>1){//最后一题
                    nextButn.setBackgroundColor(getResources().getColor(R.color.rgb205));
                    nextButn.setEnabled(false);
                }else {
                    nextButn.setBackgroundColor(getResources().getColor(R.color.red_));
                    nextButn.setEnabled(true);
                }
            }
        }
//============布局配置=====================
        String typeT = new String();
        // Reset first, then set from the type; e.g. type "5" gives 1 and the 多选题 label, and type
        // "3" gives 2 and the 填空题 label.
        moreChoose = 0;
        if ((int)Double.parseDouble(dataNItem.getType()) == 2||(int)Double.parseDouble(dataNItem.getType()) == 5){
            typeT = "多选题";
            moreChoose = 1;
        }else {
            typeT = "单选题";
        }
        if ((int)Double.parseDouble(dataNItem.getType() )== 3){//填空
            moreChoose = 2;
            staff_answer_et.setVisibility(View.VISIBLE);
            staff_answer.setVisibility(View.GONE);
            typeT = "填空题";
            // Restores previously saved fill-in text when returning to the question.
            if (dataNItem.getShortAnswer()!=null&&!dataNItem.getShortAnswer().isEmpty()){//判断是否有答过
                String answerContent = dataNItem.getShortAnswer();
                staff_answer_et.setText(answerContent);
            }
        }else {
            staff_answer.setVisibility(View.VISIBLE);
            staff_answer_et.setVisibility(View.GONE);
        }
        // The title is the 1-based number and subject, followed by the type label and score, e.g.
        // "2、Subject" + "单选题(5)". The spans start at sub_Title.length(), so only the label and
        // score part becomes size 30 and grey.
        String sub_Title = new String(questionIndex+1+"、"+dataNItem.getSubject());//标题
        String type_Title = new String(typeT+"("+dataNItem.getScore()+")");//描述
        SpannableString totalString = new SpannableString(sub_Title + type_Title);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                Color.parseColor("#BBBBBB"));
        totalString.setSpan(new AbsoluteSizeSpan(30), sub_Title.length(),
                totalString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        totalString.setSpan(colorSpan, sub_Title.length(), totalString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        staffTitle.setText(totalString);
        //===========题目图片=========================
        if (dataNItem.getImages().length()>1){
            staff_image.setVisibility(View.VISIBLE);
            // The image string is split on commas; the first three URLs fill the three image
            // views, and any further URLs are not shown.
            String[] listURL = dataNItem.getImages().split(",");
            for (int i=0;i<listURL.length;i++){
                if (i==0){
                    ImageUtil.setImg(application, staffImageF, listURL[0], R.drawable.userpic, null);
                }
                if (i==1){
                    ImageUtil.setImg(application, staffImageS, listURL[1], R.drawable.userpic, null);
                }
                if (i==2){
                    ImageUtil.setImg(application, staffImageT, listURL[2], R.drawable.userpic, null);
                }
            }
        }else {
            staff_image.setVisibility(View.GONE);
        }
        if (!((int)Double.parseDouble(dataNItem.getType())==3)){//非填空题
            // answerList now points at the current question's own options, and the adapter is
            // refreshed only when that list has entries.
            answerList = dataNItem.getAnswerArray();
            for (int i=0;i<answerList.size();i++){
                staffTestStartResult.ListBean lbItme = answerList.get(i);
                lbItme.getAnswer();
            }
            if (this.answerList != null && this.answerList.size() > 0) {//有数据
                mAdapter.updateItems(this.answerList);
            }
        }
    }

    /***
     * 适配器
     */
    public class MyAdapter extends BaseQuickAdapter<staffTestStartResult.ListBean> {
        /**
         * 构造函数
         *
         * @param context 上下文
         * @param dataset 数据
         */
        public MyAdapter(Context context, List<staffTestStartResult.ListBean> dataset) {
            super(context, dataset);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_staff_question;
        }

        /**
         * Renders one option. The letter comes from the layout position plus 65, so position 0
         * shows "A" and position 2 shows "C". The tag area is hidden for fill-in questions.
         */
        @Override
        protected void convert(BaseViewHolder viewHolder, staffTestStartResult.ListBean item) {
            RelativeLayout tagTest = viewHolder.getView(R.id.staff_answer_ly);
            LinearLayout lineTest = viewHolder.getView(R.id.staff_answer_line);
            TextView titleTest = viewHolder.getView(R.id.answer_title);
            ImageView image_state = viewHolder.getView(R.id.show_state_image);
            String titleString = (char)(viewHolder.getLayoutPosition()+65)+"、"+item.getAnswer();
            titleTest.setText(titleString);
            if (moreChoose == 2){//填空
                tagTest.setVisibility(View.INVISIBLE);
            }else {
                tagTest.setVisibility(View.VISIBLE);
            }
            // Review styling: a chosen option first gets the brown border and wrong icon, and the
            // correct-answer block after it can override that.
            if (viewType.equals("1")){//查看答案
                //==============针对答案-配置不同样式===================
                titleTest.setTextColor(getResources().getColor(R.color.rgb51));//默认字色
                lineTest.setBackgroundResource(R.color.white);//白色背景
                image_state.setVisibility(View.INVISIBLE);
                if(item.getIs_choose().equals("1")){
                    image_state.setVisibility(View.VISIBLE);
                    lineTest.setBackgroundResource(R.drawable.background_staff_brownborder);//已选框
                    titleTest.setTextColor(getResources().getColor(R.color.red_));
                    image_state.setImageResource(R.drawable.ic_stafftestwrong);
                }
                //正确答案-------------
                if (item.getIs_right().equals("1")&&(isShowA==1||item.getIs_choose().equals("1"))){//显示正确答案
                    image_state.setVisibility(View.VISIBLE);
                    lineTest.setBackgroundResource(R.drawable.background_staff_redborder);//加框
                    titleTest.setTextColor(getResources().getColor(R.color.red_));
                    image_state.setImageResource(R.drawable.ic_stafftestright);
                }
            }else {
                // While answering, only the text colour shows the selection, and the state icon is
                // removed from the layout.
                if(item.getIs_choose().equals("1")){//已经选
                    titleTest.setTextColor(getResources().getColor(R.color.red_));
                }else {
                    titleTest.setTextColor(getResources().getColor(R.color.rgb51));
                }
                image_state.setVisibility(View.GONE);
            }
        }

    }

}
