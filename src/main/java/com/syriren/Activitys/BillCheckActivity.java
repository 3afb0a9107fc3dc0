/*
 * Shows a month's wallet bill list for a personal or company account, with tabs for all bills,
 * income and payments, month arrows, a date picker and pull-to-refresh paging. onCreate reads the
 * account type, binds views and picks one of two adapters, and both adapters share mList. Every
 * month, type or page change updates the fields mYear, mMonth, mCurrentBillType and mEndIndex,
 * then calls billList. billList's response handler drops a reply whose request values no longer
 * match those fields, so only the latest request fills mList. An empty mEndIndex means the first
 * page; a bill ID means "load after this bill".
 */
package com.syriren.Activitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.syriren.Adapters.BillCheckAdapter;
import com.syriren.Adapters.CompanyBillCheckAdapter;
import com.syriren.R;
import com.syriren.entity.MonthBillEntity;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.StringUtil;
import com.syriren.views.DatePickerPopup;
import com.syriren.views.TitleView;
import com.syriren.views.refresh.HeadView;
import com.syriren.views.refresh.LibRecyclerViewDivider;
import com.syriren.views.refresh.PullRefreshView;
import com.syriren.views.refresh.TailView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 账单查询
 */
public class BillCheckActivity extends BaseActivity implements View.OnClickListener, DatePickerPopup.CallBack {
	
	
	/**
	 * Holds the year and month parsed from the date text when the picker opens; no other shown
	 * method reads it.
	 */
	private Calendar calendar;
	/**
	 * Index of the tab the cursor image currently sits under (0 all, 1 income, 2 pay);
	 * labelAnimation uses it as the start of the slide.
	 */
	private int mCurrentItem;
	private int mMonth;
	/**
	 * Width in pixels of the cursor bitmap, set in initeCursor and used with offSet to work out
	 * the slide distance.
	 */
	private int bmWidth;
	private int offSet;
	private int mYear;
	private int mClickItemPostion;
	
	/**
	 * Bill type sent as "type": empty for all bills, "Receive" for income, "Pay" for payments.
	 */
	private String mCurrentBillType;
	/**
	 * Paging cursor: empty requests the first page, otherwise it holds the ID of the last bill
	 * already shown.
	 */
	private String mEndIndex;
	private String mPageSize;
	private String mAccountType;
	private String mAllTotalMoney;
	private String mExpandMoney;
	private String mIncomeMoney;
	
	private Bitmap cursor;
	private Animation animation;
	private Matrix matrix;
	private MonthBillEntity mMonthBillEntity;
	private DatePickerPopup mDatePickerPopup;
	private BillCheckAdapter mBillCheckAdapter;
	private CompanyBillCheckAdapter mCompanyBillCheckAdapter;
	
	private String[] mTables = new String[]{"全部","收入","支出"};
	/**
	 * Backing list shared by whichever adapter is bound; billList clears or appends to it and then
	 * notifies that adapter.
	 */
	private List<MonthBillEntity.walletBillEntity> mList = new ArrayList<MonthBillEntity.walletBillEntity>();
	/**
	 * Per-type copies of the loaded bills; billList fills the one that matches the current bill
	 * type.
	 */
	private List<MonthBillEntity.walletBillEntity> mTotalList = new ArrayList<MonthBillEntity.walletBillEntity>();
	private List<MonthBillEntity.walletBillEntity> mIncomeList = new ArrayList<MonthBillEntity.walletBillEntity>();
	private List<MonthBillEntity.walletBillEntity> mExpandList = new ArrayList<MonthBillEntity.walletBillEntity>();
	
	TitleView mTitleView;
	TextView mTextViewAll,mTextViewIncome,mTextViewExpand,mTextViewTotalMoney,mTextViewDate;
	ImageView mImageViewLeftImage,mImageViewRightImage,mImageViewLabel;
	RecyclerView mRecyclerview;
	PullRefreshView mPullRefreshView;
	LinearLayout mLinearLayoutNodata;
	
	/**
	 * Number of equal-width tab slots the cursor is laid out across.
	 */
	private int labelCoutn = 3;
	
	{
		matrix = new Matrix();
		calendar = Calendar.getInstance();
		// Defaults mean all bill types, first page and pages of 15, matching the load-more
		// threshold.
		mCurrentBillType = "";
		mEndIndex = "";
		mAllTotalMoney = "";
		mIncomeMoney = "";
		mExpandMoney = "";
		mClickItemPostion = -1;
		mPageSize = "15";
		// Placeholder only; initExtras replaces it before any method reads it.
		mAccountType = "personal";
	}

	

	/**
	 * Order matters: initExtras must run before findView, which picks the adapter from
	 * mAccountType, and findView before initData, which writes to the views.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 页面布局资源
		setContentView(R.layout.activity_bill_check_layout);
		// 获取intent传过来的参数
		initExtras();
		// 查找控件
		findView();
		// 初始化数据
		initData();
		// 控件监听器
		widgetListener();
	}
	
	
	protected void initExtras() {
		// "PersonalAccount" selects the personal adapter and title; any other value selects the
		// company ones, and only "CompanyAccount" is also sent to the server.
		mAccountType = getIntent().getExtras().getString("account_type");
	}

	protected void findView() {
		
		// 查找控件
		mTitleView = (TitleView) findViewById(R.id.activity_bill_check_layout_titleview);
		mTextViewAll =  (TextView) findViewById(R.id.activity_bill_check_layout_all);
		mTextViewIncome =  (TextView) findViewById(R.id.activity_bill_check_layout_income);
		mTextViewExpand = (TextView) findViewById(R.id.activity_bill_check_layout_expand);
		mImageViewLabel = (ImageView) findViewById(R.id.activity_bill_check_layout_label);
		mImageViewLeftImage = (ImageView) findViewById(R.id.activity_bill_check_layout_left_image);
		mImageViewRightImage = (ImageView) findViewById(R.id.activity_bill_check_layout_right_image);
		mTextViewTotalMoney = (TextView) findViewById(R.id.activity_bill_check_layout_total_money);
		mTextViewDate = (TextView) findViewById(R.id.activity_bill_check_layout_date);
		mRecyclerview = (RecyclerView) findViewById(R.id.activity_bill_check_layout_recyclerview);
		mPullRefreshView = (PullRefreshView) findViewById(R.id.activity_bill_check_layout_loadmore_layout);
		mLinearLayoutNodata = (LinearLayout) findViewById(R.id.activity_bill_check_layout_no_data_layout);
		// 初始化列表视图
		mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
		// 分割线
		mRecyclerview.addItemDecoration(new LibRecyclerViewDivider(this,LinearLayoutManager.VERTICAL,R.drawable.bg_divider_line_gray));
		// Only the adapter created here is non-null, so billList notifies the adapter chosen by
		// the same test.
		if(mAccountType.equals("PersonalAccount")){
			// 初始化个人账单目录适配器
			mBillCheckAdapter = new BillCheckAdapter(this, mList);
			// 绑定适配器
			mRecyclerview.setAdapter(mBillCheckAdapter);
		}else {	// 加载适配器的数据,适配器为企业
			// 初始化企业账单目录适配器
			mCompanyBillCheckAdapter = new CompanyBillCheckAdapter(this,mList);
			// 绑定适配器
			mRecyclerview.setAdapter(mCompanyBillCheckAdapter);
		}
		
		// 初始化标签锚
		initeCursor();
		
	}

	protected void initData() {
		
		// 设置返回按钮
		mTitleView.setBackBtn();
		// 判断是个人 还是企业
		if (mAccountType.equals("PersonalAccount")) {
			// 设置 中间标题
			mTitleView.setMiddleText("账单查询");
		} else {
			// 设置公帐流水标题
			mTitleView.setMiddleText("公账流水");
		}
		// 设置当前的年月
		String date = StringUtil.dateTime(System.currentTimeMillis(), "yyyy-MM");
		// For example "2024-05" splits into "2024" and "05", which parse to 2024 and 5.
		String [] dates = date.split("-");
		mYear = Integer.valueOf(dates[0]);
		mMonth = Integer.valueOf(dates[1]);
		// 日期显示
		mTextViewDate.setText(date.replace("-", "年")+"月");
		// 判断当前的日期是否是默认日期
		if(mYear == 2014 && mMonth == 5){
			// May 2014 is the earliest month the arrows allow, so the left arrow is hidden there.
			mImageViewLeftImage.setVisibility(View.INVISIBLE);
		}
		// 请求数据
		billList(mCurrentBillType, mYear, mMonth, mEndIndex, mPageSize);
		
	}

	protected void widgetListener() {
		
		// 日期点击事件
		mTextViewDate.setOnClickListener(this);
		// 刷新
		mPullRefreshView.setRefresh(true, true);
		// 设置下拉刷新头
		HeadView mHead = new HeadView(this);
		mPullRefreshView.setHead(mHead);
		// 设置状态监听
		mPullRefreshView.setOnHeadStateListener(mHead);
		// 加载更多布局
		TailView mTail = new TailView(this);
		// 加载更多样式
		mPullRefreshView.setTail(mTail);
		// 设置状态监听
		mPullRefreshView.setOnTailStateListener(mTail);
		// 下拉刷新监听
		mPullRefreshView.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
			
			@Override
			public void onRefresh() {
				
				// Pull-down always reloads the first page of the current month and type.
				mEndIndex = "";
				billList(mCurrentBillType, mYear, mMonth, mEndIndex, mPageSize);
				
			}
		});
		// 加载更多监听
		mPullRefreshView.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
			
			@Override
			public void onRefresh() {
				
				// Fewer than 15 loaded bills means even the first page was short, so no later page
				// is requested. Otherwise the last bill's ID in mList becomes the cursor for the
				// next page.
				if (mList.size() >= 15) {
					// 重置mEndIndex 参数 获取最后一条数据的ID
					mEndIndex =  mList.get(mList.size()-1).getWalletBilID();// 不能写成  0-1 这样的恒定值  因为如果是  收入 、支出的情况下 ，索引是发生变化的
					// 重新获取数据
					billList(mCurrentBillType, mYear, mMonth, mEndIndex, mPageSize);
				}else{
					// Ends the load-more spinner without a request.
					mPullRefreshView.refreshFinish();
				}
				
			}
		});
		// 月份左右加减的小图标的点击事件
		mImageViewLeftImage.setOnClickListener(this);
		mImageViewRightImage.setOnClickListener(this);
		mTextViewAll.setOnClickListener(this);
		mTextViewIncome.setOnClickListener(this);
		mTextViewExpand.setOnClickListener(this);
		
		mLinearLayoutNodata.findViewById(R.id.include_no_data_refresh_layout_refresh).setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		
		// Each branch below handles one clickable view; month and type changes reset paging before
		// requesting.
		int viewID = v.getId();
		
		if (viewID == R.id.activity_bill_check_layout_left_image ) {
			
			// Steps back one month but not before May 2014: from 2015-01 it goes to 2014-12, and
			// at 2014-05 the values stay the same while a request is still sent.
			if(mYear > 2014){
				if(mMonth == 1){
					mYear --;
					mMonth = 12;
				}else if (mMonth > 1) {
					mMonth --;
				}
			}else{
				if (mYear == 2014 && mMonth > 5) {
					mMonth --;
				}
			}
			// 更新文本的显示
			mTextViewDate.setText(mYear+"年"+mMonth +"月");
			// 显示右边的小图标
			if (mImageViewRightImage.getVisibility() == View.INVISIBLE) {
				mImageViewRightImage.setVisibility(View.VISIBLE);
			}
			// 判断当前日期是否等于注册日期
			if (mYear == 2014 && mMonth == 5) {
				// 隐藏左边的小图标
				mImageViewLeftImage.setVisibility(View.INVISIBLE);
			}
			// 换月后从第一页加载
			mEndIndex = "";
			// 加载指定月份的账单
			billList(mCurrentBillType, mYear, mMonth, mEndIndex, mPageSize);
		}else if(viewID == R.id.activity_bill_check_layout_right_image) {
			// 如果当前日期小于今年
			if (mYear < DatePickerPopup.CURRENT_YEAR) {
				// 如果当前月份小于12月份
				if (mMonth < 12) {
					// Steps forward one month, rolling December into January of the next year, and
					// never past DatePickerPopup's current year and month.
					mMonth ++;
				} else if (mMonth == 12) {
					mYear++;
					mMonth = 1;
				}
			} else if (mYear == DatePickerPopup.CURRENT_YEAR) {
				// 如果当前选择的月份小于当前月
				if (mMonth < DatePickerPopup.CURRENT_MONTH) {
					mMonth ++;
				} 
			}
			// 更新文本的显示
			mTextViewDate.setText(mYear+"年"+mMonth +"月");
			// Any forward step leaves an earlier month available, so the left arrow is shown
			// again.
			if (mImageViewLeftImage.getVisibility() ==  View.INVISIBLE) {
				// 显示左边的小图标
				mImageViewLeftImage.setVisibility(View.VISIBLE);
			}
			// 如果当前日期等于今年、今月
			if(mYear == DatePickerPopup.CURRENT_YEAR && mMonth == DatePickerPopup.CURRENT_MONTH){
				mImageViewRightImage.setVisibility(View.INVISIBLE);// 隐藏右边的小图标
			}
			// 换月后从第一页加载
			mEndIndex = "";
			// 加载指定月份的账单
			billList(mCurrentBillType, mYear, mMonth, mEndIndex, mPageSize);
		}else if (viewID == R.id.activity_bill_check_layout_all ) {
			
			// 设置文本选中状态
			mTextViewAll.setSelected(true);
			mTextViewIncome.setSelected(false);
			mTextViewExpand.setSelected(false);
			
			// 设置当前的账单类型为全部
			mCurrentBillType = "";
			// Switching type restarts at the first page; replies still pending for the old type
			// are dropped by billList's match check.
			mEndIndex = "";
			// 加载数据
			billList(mCurrentBillType, mYear, mMonth, mEndIndex, mPageSize);
			// 加载动画
			labelAnimation(0);
			
		}else if (viewID == R.id.activity_bill_check_layout_income) {
			
			// 设置文本选中状态
			mTextViewAll.setSelected(false);
			mTextViewIncome.setSelected(true);
			mTextViewExpand.setSelected(false);
			
			// 设置当前的账单类型为收入
			mCurrentBillType = "Receive";
			mEndIndex = "";
			// 加载数据
			billList(mCurrentBillType, mYear, mMonth, mEndIndex, mPageSize);
			// 加载动画
			labelAnimation(1);
			
		}else if (viewID == R.id.activity_bill_check_layout_expand) {
			
			// 设置文本选中状态
			mTextViewAll.setSelected(false);
			mTextViewIncome.setSelected(false);
			mTextViewExpand.setSelected(true);
			
			// 设置当前的账单类型为付款
			mCurrentBillType = "Pay";
			mEndIndex = "";
			// 加载数据
			billList(mCurrentBillType, mYear, mMonth, mEndIndex, mPageSize);
			// 加载动画
			labelAnimation(2);
			
		}else if (viewID == R.id.activity_bill_check_layout_date) {
			
			// 显示日期选择器
			String date = mTextViewDate.getText().toString();	// 获取当前的日期
			if (!TextUtils.isEmpty( date)) {
				// For example "2024年5月" becomes "2024-5-", and split drops the trailing empty
				// piece, giving ["2024", "5"].
				date = date.replace("年", "-").replace("月", "-");
				String[] dates = date.split("-");	// 0代表年   1代表月份
				calendar.set(Integer.valueOf(dates[0]), Integer.valueOf(dates[1]), 0);
			}
			// The popup is built once with the year and month current at first open, and later
			// taps reuse it.
			if(mDatePickerPopup == null){
				mDatePickerPopup = new DatePickerPopup(this,this,String.valueOf(mYear),String.valueOf(mMonth));
			}
			// 显示PopupWindow
			mDatePickerPopup.showBottomToTop(v);
			
		}else if (viewID == R.id.include_no_data_refresh_layout_refresh) {// 点击了刷新按钮
			
			// 刷新数据
			billList(mCurrentBillType, mYear, mMonth, mEndIndex, mPageSize);
			
		}
		
	}
	
	
	/**
	 * 初始化标签的图片
	 */
	private void initeCursor(){
		
		// 获取标签的图片
		cursor = BitmapFactory.decodeResource(getResources(), R.drawable.ic_blue_label_image);
		// 获取图片宽度
		bmWidth = cursor.getWidth();
		// 获取设备信息
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// 获取屏宽
		int screenWidth = dm.widthPixels;
		// 计算图片 居中的偏移量
		offSet = ( (screenWidth / labelCoutn ) - bmWidth) / 2;  
		// 设置动画在y轴不动  
		matrix.postTranslate(offSet, 0); 
		// 设置控件的布局参数
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / labelCoutn, LinearLayout.LayoutParams.WRAP_CONTENT);
		// 设置内边距
		mImageViewLabel.setPadding(StringUtil.dip2px(this, 10), 0, StringUtil.dip2px(this, 10), 0);
		// 设置控件的布局参数
		mImageViewLabel.setLayoutParams(params);
		// 设置锚点图片的属性集合
		mImageViewLabel.setImageMatrix(matrix);
		// 设置当前选择的位置
		mCurrentItem = 0;
		
	}
	
	/**
	 * 切换顺滑动画
	 * @param position 移动的目的地
	 */
	private void labelAnimation(int position){
		// 动画判断
		switch (position) {
		// One slot step is offSet * 2 + bmWidth. With a 1080 px screen and a 120 px cursor, offSet
		// is (360 - 120) / 2 = 120, so a step is 360 px and moving from income to all slides from
		// 360 to 0.
		case 0:		// 点击了全部
			if (mCurrentItem == 1) {	// 从收入移动到全部
				animation = new TranslateAnimation(offSet * 2 + bmWidth,0, 0,0);  
			} else if (mCurrentItem == 2) {	// 从支出移动到全部
				animation = new TranslateAnimation((offSet * 2 + bmWidth)*2, 0, 0, 0);  
			} else if (mCurrentItem == 3){	
				animation = new TranslateAnimation((offSet * 2 + bmWidth)*3, 0, 0, 0);  
			} else {	// 位置未变化
				// Tapping the tab already selected returns before mCurrentItem changes or any
				// animation starts.
				return;
			}
			break;
		case 1:		// 点击了收入
			if (mCurrentItem == 0) {	//	从全部移动到收入
				animation = new TranslateAnimation(0,offSet * 2 + bmWidth,0,0);  
			} else if (mCurrentItem == 2) {	//	从支出移动到收入
				animation = new TranslateAnimation((offSet * 2 + bmWidth)*2,offSet * 2 + bmWidth,0,0);  
			} else if (mCurrentItem == 3){	
				animation = new TranslateAnimation((offSet * 2 + bmWidth)*3, offSet * 2 + bmWidth, 0, 0);  
			} else {	// 位置未变化
				return;
			}
			break;
		case 2:		// 点击了支出
			if (mCurrentItem == 0) {	//	从全部移动到支出
				animation = new TranslateAnimation(0,(offSet * 2 + bmWidth)*2,0,0);  
			} else if (mCurrentItem == 1) {	//	从收入移动到支出
				animation = new TranslateAnimation(offSet * 2 + bmWidth,(offSet * 2 + bmWidth)*2,0,0);  
			} else if (mCurrentItem == 3){	
				animation = new TranslateAnimation((offSet * 2 + bmWidth)*3, (offSet * 2 + bmWidth)*2, 0, 0);  
			} else {	// 位置未变化
				return;
			}
			break;
		// Case 3 serves a fourth slot position using the same step arithmetic as the other cases.
		case 3:		// 移动到第四个位置
			if (mCurrentItem == 0) {	//	从全部移动到第四个位置
				animation = new TranslateAnimation(0,(offSet * 2 + bmWidth)*3,0,0);  
			} else if (mCurrentItem == 1) {	//	从收入移动到第四个位置
				animation = new TranslateAnimation(offSet * 2 + bmWidth,(offSet * 2 + bmWidth)*3,0,0);  
			} else if (mCurrentItem == 2){	// 从支出移动到第四个位置
				animation = new TranslateAnimation((offSet * 2 + bmWidth)*2, (offSet * 2 + bmWidth)*3, 0, 0);  
			} else {	// 位置未变化
				return;
			}
			break;
		default:
			break;
		}
		
		// 设置当前选中的位置
		mCurrentItem = position;
		// 动画持续时间 
		animation.setDuration(300);  
		//该方法用于记录动画的最后状态  
		animation.setFillAfter(true); 
		// 开启动画  
		mImageViewLabel.startAnimation(animation);
		
	}


	@Override
	public void onCallBack(String year, String month) {
		
		// Applies the year and month chosen in DatePickerPopup, then sets arrow visibility against
		// the May 2014 lower bound and the current month as upper bound.
		mYear = Integer.valueOf(year);
		mMonth = Integer.valueOf(month);
		// 更新文本的显示
		mTextViewDate.setText(year+"年"+month +"月");
		// 如果当前的年份等于选中的年份
		if(mYear == 2014 && mYear == DatePickerPopup.CURRENT_YEAR){	// 选择了今年
			// The branches below cover the chosen month at, between or on these bounds; a
			// combination no branch matches leaves both arrows as they were.
			if(mMonth == 5 && mMonth == DatePickerPopup.CURRENT_MONTH){	// 同一年月 ( 注册日期)
				mImageViewLeftImage.setVisibility(View.INVISIBLE);
				mImageViewRightImage.setVisibility(View.INVISIBLE);
			}else if (mMonth == 5 && mMonth < DatePickerPopup.CURRENT_MONTH) { // 同一年但是没有达到当前月
				mImageViewLeftImage.setVisibility(View.INVISIBLE);
				mImageViewRightImage.setVisibility(View.VISIBLE);
			} else if (mMonth > 5 && mMonth < DatePickerPopup.CURRENT_MONTH) { // 大于注册月份来的时间
				mImageViewLeftImage.setVisibility(View.VISIBLE);
				mImageViewRightImage.setVisibility(View.VISIBLE);
			} else if (mMonth > 5 && mMonth == DatePickerPopup.CURRENT_MONTH) { // 大于注册月份来的时间
				mImageViewLeftImage.setVisibility(View.VISIBLE);
				mImageViewRightImage.setVisibility(View.INVISIBLE);
			}
		}else if(mYear == 2014 && mYear < DatePickerPopup.CURRENT_YEAR){	// 选择了往年
			if(mMonth == DatePickerPopup.CURRENT_MONTH && mMonth == 12){
				mImageViewLeftImage.setVisibility(View.VISIBLE);
				mImageViewRightImage.setVisibility(View.VISIBLE);
			}else if (mMonth == 5 && mMonth < 12) {
				mImageViewLeftImage.setVisibility(View.INVISIBLE);
				mImageViewRightImage.setVisibility(View.VISIBLE);
			} else if (mMonth > 5 && mMonth < 12) { // 大于注册月份来的时间
				mImageViewLeftImage.setVisibility(View.VISIBLE);
				mImageViewRightImage.setVisibility(View.VISIBLE);
			} else if (mMonth > 5 && mMonth == 12) { // 大于注册月份来的时间
				mImageViewLeftImage.setVisibility(View.VISIBLE);
				mImageViewRightImage.setVisibility(View.VISIBLE);
			}
		}else if (mYear > 2014 && mYear < DatePickerPopup.CURRENT_YEAR) {
			mImageViewLeftImage.setVisibility(View.VISIBLE);
			mImageViewRightImage.setVisibility(View.VISIBLE);
		} else if (mYear > 2014 && mYear == DatePickerPopup.CURRENT_YEAR) {	// 不是同一年(当前年份大于 注册日期时间)
			if (mMonth > 1 && mMonth < DatePickerPopup.CURRENT_MONTH) {
				mImageViewLeftImage.setVisibility(View.VISIBLE);
				mImageViewRightImage.setVisibility(View.VISIBLE);
			}else if (mMonth > 1 && mMonth == DatePickerPopup.CURRENT_MONTH) {
				mImageViewLeftImage.setVisibility(View.VISIBLE);
				mImageViewRightImage.setVisibility(View.INVISIBLE);
			}else if (mMonth == 1 && mMonth == DatePickerPopup.CURRENT_MONTH) {
				mImageViewLeftImage.setVisibility(View.VISIBLE);
				mImageViewRightImage.setVisibility(View.INVISIBLE);
			}else if (mMonth == 1 && mMonth < DatePickerPopup.CURRENT_MONTH) {
				mImageViewLeftImage.setVisibility(View.VISIBLE);
				mImageViewRightImage.setVisibility(View.VISIBLE);
			}
		}
		// 换月后从第一页加载
		mEndIndex = "";
		// 加载对应的数据
		billList(mCurrentBillType, mYear, mMonth, mEndIndex, mPageSize);
		
	}
	
	/**
	 * 账单列表 
	 */
	private void billList(final String billType,final int year,final int month,final String endIndex,String pageSize){
		// 请求参数
		NetParamas netParamas = new NetParamas();
		// Empty or zero values are left out of the request, so an empty bill type asks for all
		// types and an empty endIndex asks for the first page.
		if (!TextUtils.isEmpty(billType)) {
			netParamas.put("type", billType);
		}
		if (year != 0) {
			netParamas.put("year", String.valueOf(year));
		}
		if (month != 0) {
			netParamas.put("month", String.valueOf(month));
		}
		if (!TextUtils.isEmpty(endIndex)) {
			netParamas.put("endIndex", endIndex);
		}
		// The server gets accountType only for "CompanyAccount"; personal requests send no account
		// type.
		if (TextUtils.equals("CompanyAccount", mAccountType)) {
			netParamas.put("accountType", "CompanyAccount");
		}
		// pageSize is sent on every request.
		netParamas.put("pageSize", pageSize);
		// 请求
		mNetUtil.get("/pay/wallet/bill/findList", netParamas, this, new NetCallBack() {


			@Override
			public void onResponse(JSONObject result) {
				
				// The request values are captured as finals. If the user has since changed type,
				// month or page, this reply is stale: it only stops the refresh spinner and leaves
				// the list alone. For example, tapping income before the all-bills reply arrives
				// makes billType "" differ from "Receive".
				if (!TextUtils.equals(billType, mCurrentBillType) || year != mYear || month != mMonth || !TextUtils.equals(endIndex, mEndIndex)) {
					mPullRefreshView.refreshFinish();
					return;
				}
				
				// Gson maps the whole JSON reply onto MonthBillEntity, including the bill list and
				// total amount.
				mMonthBillEntity = new Gson().fromJson(result.toString(), MonthBillEntity.class);
				if (mMonthBillEntity != null) {
					List<MonthBillEntity.walletBillEntity> list = mMonthBillEntity.getWalletBillList();
					// mEndIndex equals endIndex after the check above, so an empty value means a
					// first-page reply. That reply replaces the list and the total text; a
					// later-page reply appends instead.
					if (TextUtils.isEmpty(mEndIndex)) {
						mTextViewTotalMoney.setText(mMonthBillEntity.getTotalAmount());
						// 清空集合
						mList.clear();
						// A first page with a null list leaves mList cleared, so the no-data view
						// appears below.
						if (list != null) {
							// 如果当前是全部账单
							if(mCurrentBillType.equals("")){
								mTotalList.clear();
								mTotalList.addAll(list);
								mList.addAll(mTotalList);
								mAllTotalMoney = mMonthBillEntity.getTotalAmount();
							}else if (mCurrentBillType.equals("Receive")) {	// 如果当前是收入账单
								mIncomeList.clear();
								mIncomeList.addAll(list);
								mList.addAll(mIncomeList);
								mIncomeMoney = mMonthBillEntity.getTotalAmount();
							}else if (mCurrentBillType.equals("Pay")) {	// 如果当前是支出账单
								mExpandList.clear();
								mExpandList.addAll(list);
								mList.addAll(mExpandList);
								mExpandMoney = mMonthBillEntity.getTotalAmount();
							}
						}
					} else {
						// A later page that comes back empty or null adds nothing and shows a "no
						// more data" toast.
						if (list != null && list.size() != 0) {
							// 如果当前是全部账单
							if(mCurrentBillType.equals("")){
								mTotalList.addAll(list);
								mList.addAll(list);
							}else if (mCurrentBillType.equals("Receive")) {	// 如果当前是收入账单
								mIncomeList.addAll(list);
								mList.addAll(list);
							}else if (mCurrentBillType.equals("Pay")) {	// 如果当前是支出账单
								mExpandList.addAll(list);
								mList.addAll(list);
							}
						} else {
							Toast.makeText(BillCheckActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
						}
					}
				}
				
				// 列表是否为空
				if (mList == null || mList.size() == 0) {
					// 显示提示视图
					mLinearLayoutNodata.setVisibility(View.VISIBLE);
				} else {
					// The no-data view is hidden only when it is showing and the list has bills.
					if (mLinearLayoutNodata.getVisibility() == View.VISIBLE) {
						mLinearLayoutNodata.setVisibility(View.GONE);
					}
				}
				
				// The spinner is stopped on every non-stale reply, whether or not any data parsed.
				mPullRefreshView.refreshFinish();
				
				// Notifies the same adapter that findView bound for this account type.
				if (mAccountType.equals("PersonalAccount")) {
					// 更新适配器
					mBillCheckAdapter.notifyDataSetChanged();
				} else {
					// 更新适配器
					mCompanyBillCheckAdapter.notifyDataSetChanged();
				}

			}
		});
		
	}



	
}
