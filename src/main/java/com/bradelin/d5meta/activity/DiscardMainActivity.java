/*
 * Builds a home screen from one embedded JSON literal parsed into HomeResult, filling five
 * sections: a banner carousel, a vertical hot-activity list, a horizontal new-person strip, a
 * two-column resource grid and a Q&A list. initData parses the text and hands each section's list
 * to its setter. Each setter refills a list field, then either creates the adapter and layout on
 * its first call or only notifies the existing adapter. Pull-to-refresh reruns initData, so later
 * passes take the notify branch. Four tab rows share setRadioButtonStyle, and the back key goes
 * through DelayedClickUtil before finishing.
 */
package com.bradelin.d5meta.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.lib.util.DelayedClickUtil;
import com.common.lib.util.DensityUtil;
import com.common.lib.util.DeviceUtils;
import com.common.lib.util.GsonUtil;
import com.common.lib.view.banner.adapter.BannerImageAdapter;
import com.common.lib.view.banner.holder.BannerImageHolder;
import com.common.lib.view.banner.indicator.CircleIndicator;
import com.common.lib.view.banner.listener.OnPageChangeListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.HotActivityAdapter;
import com.bradelin.d5meta.adapter.NewPersonAdapter;
import com.bradelin.d5meta.adapter.QuestionAndAnswerAdapter;
import com.bradelin.d5meta.adapter.TodayResourceAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.HomeResult;
import com.bradelin.d5meta.bean.HomeResult.Home;
import com.bradelin.d5meta.databinding.ActivityDiscardMainBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

@Deprecated
public class DiscardMainActivity extends BaseActivity<ActivityDiscardMainBinding> implements OnRefreshListener {

    /**
     * Last parsed response; it is replaced on every initData call, including each refresh.
     */
    private HomeResult result;
    private BannerImageAdapter mBannerImageAdapter;
    private HotActivityAdapter mHotActivityAdapter;
    private NewPersonAdapter mNewPersonAdapter;
    private TodayResourceAdapter mTodayResourceAdapter;
    private QuestionAndAnswerAdapter mQuestionAndAnswerAdapter;
    /**
     * Backing lists handed to the adapters when they are created; the setters clear and refill
     * these same objects so a later notifyDataSetChanged shows the new items.
     */
    private List<Home.Banner> mBannerList = new ArrayList<>();
    private List<Home.Activity> mActivityList = new ArrayList<>();
    private List<Home.NewPerson> mNewPersonList = new ArrayList<>();
    private List<Home.Resource> mResourceList = new ArrayList<>();
    private List<Home.QuestionAndAnswer> mQuestionAndAnswerList = new ArrayList<>();

    /**
     * Inflates the layout binding that initView and the setters read through the binding field.
     */
    @Override
    protected ActivityDiscardMainBinding getViewBinding() {
        return ActivityDiscardMainBinding.inflate(getLayoutInflater());
    }

    /**
     * Hides the base status-bar placeholder and pads the title row instead, so content starts
     * below the system bar; setPadding takes pixels, so a 63 px status bar gives a 73 px top
     * padding.
     */
    @Override
    public void initView() {
        setStatusBarPlaceVisible(false);
        binding.llTitle.setPadding(0, DeviceUtils.getStatusBarHeight(this) + 10, 0, 0);
        // Preselects the resource radio button at start; the row backgrounds are only changed
        // later by setRadioButtonStyle.
        binding.rgGroup.check(R.id.rb_resource);
        //是否启用下拉刷新功能
        binding.smartRefresh.setEnableRefresh(true);
        //设置刷新事件回调
        binding.smartRefresh.setOnRefreshListener(this);
        //是否启用上拉加载功能
        binding.smartRefresh.setEnableLoadMore(false);

    }

    /**
     * Each tab row passes its fixed index (resource 0, Q&A 1, group 2, look 3), which must match
     * the order of the arrays in setRadioButtonStyle.
     */
    @Override
    public void initListener() {
        binding.rlResource.setOnClickListener(v -> {
            setRadioButtonStyle(0);
        });
        binding.rlQa.setOnClickListener(v -> {
            setRadioButtonStyle(1);
        });
        binding.rlGroup.setOnClickListener(v -> {
            setRadioButtonStyle(2);
        });
        binding.rlLook.setOnClickListener(v -> {
            setRadioButtonStyle(3);
        });
    }

    /**
     * Parses the fixed JSON text and feeds each section in turn; the setters are independent, so
     * their order only affects which section is filled first.
     */
    @Override
    public void initData() {
        String data = "{\"code\":0,\"result\":{\"banners\":[{\"img\":\"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fp8.itc.cn%2Fimages01%2F20210802%2Fb3ac1b25af5b4f3786cd62d5d2c45e75.jpeg&refer=http%3A%2F%2Fp8.itc.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1646317644&t=86ab45350d361e7cfdbaa837ade173a9\"},{\"img\":\"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic1.zhimg.com%2Fv2-1b002e629beb15d4d044e79566f6d721_1440w.jpg%3Fsource%3D172ae18b&refer=http%3A%2F%2Fpic1.zhimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1646317645&t=17d570847ccc7d8ea6f362e5d8d6ccc0\"},{\"img\":\"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic1.zhimg.com%2Fv2-e2cfb3060d7ecdd3099f55d5bbb69a70_1440w.jpg%3Fsource%3D172ae18b&refer=http%3A%2F%2Fpic1.zhimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1646317645&t=576b33707488ead9032ff0227af6bebc\"}],\"activities\":[{\"title\":\"2022年元旦迎新聚餐\",\"enrollCount\":112},{\"title\":\"2022年元旦迎新聚餐，标题超过一行省略显示\",\"enrollCount\":200}],\"newPeoples\":[{\"headImg\":\"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.enterdesk.com%2Fedpic%2Ffd%2Ff1%2Fda%2Ffdf1dacb8ff0b8f13ed29bcbee42f328.jpeg&refer=http%3A%2F%2Fup.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1646375595&t=84b0eeb6cfdcd890a0611f0d959c9fd8\",\"nickName\":\"冰糖橙\"},{\"headImg\":\"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.enterdesk.com%2Fedpic_360_360%2Ff4%2Fe4%2F7a%2Ff4e47a8cbb571e48cee77e68e1405a1a.jpeg&refer=http%3A%2F%2Fup.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1646375595&t=abd51bcd3a0700b1324a13caaa45b8a3\",\"nickName\":\"三个点\"},{\"headImg\":\"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fblog%2F202107%2F24%2F20210724101146_4831e.thumb.1000_0.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1646375656&t=a29cf3ad92afbaacbffd9e67036791c9\",\"nickName\":\"张三疯\"},{\"headImg\":\"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fblog%2F202106%2F24%2F20210624170802_2e471.thumb.1000_0.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1646375656&t=ca16f41688cb9b73c252113a520fb8c5\",\"nickName\":\"春晚\"},{\"headImg\":\"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.enterdesk.com%2Fedpic%2F5a%2F8e%2Fdc%2F5a8edc3965119483ca42b63435798fc8.jpeg&refer=http%3A%2F%2Fup.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1646375656&t=b72b78b3ba0cc9343ca0a8cc440959e0\",\"nickName\":\"益阳\"},{\"headImg\":\"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.enterdesk.com%2Fedpic%2Ffa%2F06%2Fce%2Ffa06ce964ff8b26ce0e2fc55831b2c3d.jpeg&refer=http%3A%2F%2Fup.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1646375656&t=bbc2f3ba824a9d26390410d7b17d89cb\",\"nickName\":\"邓超\"}],\"resources\":[{\"movieImg\":\"https://img1.baidu.com/it/u=4070128572,3506658119&fm=253&fmt=auto&app=138&f=JPEG?w=416&h=600\",\"title\":\"泰坦尼克号\",\"recommendName\":\"张三\"},{\"movieImg\":\"https://img1.baidu.com/it/u=4063798987,1247277023&fm=253&fmt=auto&app=138&f=JPEG?w=892&h=500\",\"title\":\"大话西游\",\"recommendName\":\"李四\"},{\"movieImg\":\"https://img0.baidu.com/it/u=80815402,2687300379&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=811\",\"title\":\"巨齿鲨\",\"recommendName\":\"王五\"},{\"movieImg\":\"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fsznews-production.oss-cn-shanghai.aliyuncs.com%2Fexternal_storage%2Fpictures%2Fnews_item_image%2F659613%2Fmedium%2FNews-item-image20211013145223.jpg%3F1634107943&refer=http%3A%2F%2Fsznews-production.oss-cn-shanghai.aliyuncs.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1646379080&t=1569f0e1b90d6c88e2bb3c84b05aeef2\",\"title\":\"长津湖\",\"recommendName\":\"赵路\"}],\"questionAndAnswers\":[{\"title\":\"2022年元旦迎新聚餐有什么要注意准备的吗？\",\"count\":56},{\"title\":\"2022年元旦迎新聚餐有什么要注意准备的吗？\",\"count\":78}]}}";
        // The parsed object is read directly through getResult, so the JSON must contain a result
        // object for the calls below to have data.
        result = GsonUtil.jsonToObj(data, HomeResult.class);
        Home home = result.getResult();
        setBanner(home.getBanners());
        setHotActivity(home.getActivities());
        setTodayNewPerson(home.getNewPeoples());
        setTodayResource(home.getResources());
        setHotQA(home.getQuestionAndAnswers());
    }

    /**
     * Runs initData synchronously on the UI thread, so by the time finishRefresh stops the spinner
     * every section has already been refilled and notified.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
        binding.smartRefresh.finishRefresh();
    }

    /**
     * Null or empty input returns before clearing, so the carousel keeps its previous images
     * rather than going blank.
     */
    private void setBanner(List<Home.Banner> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mBannerList.clear();
        mBannerList.addAll(data);
        //设置指示器
        binding.banner.setIndicator(new CircleIndicator(this));
        // The first call creates the adapter and attaches the click and page listeners; doing that
        // again on refresh would register duplicate listeners.
        if (mBannerImageAdapter == null) {
            // Anonymous adapter whose onBindView loads each banner's img URL with Glide into the
            // holder's image view, tied to this activity's lifecycle.
            mBannerImageAdapter = new BannerImageAdapter<Home.Banner>(mBannerList) {
                @Override
                public void onBindView(BannerImageHolder holder, Home.Banner data, int position, int size) {
                    //图片加载自己实现
                    Glide.with(DiscardMainActivity.this)
                            .load(data.getImg())
                            .into(holder.imageView);
                }
            };
            // The click listener and page-change callbacks attached below have empty bodies.
            binding.banner.setAdapter(mBannerImageAdapter);
            //设置banner点击事件
            binding.banner.setOnBannerListener((object, position) -> {
            });
            //banner的页面切换监听
            binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // The refresh path only notifies, relying on the adapter still holding mBannerList,
            // which was refilled above.
            mBannerImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same refill-then-create-or-notify pattern as setBanner; null or empty input leaves the
     * existing rows unchanged.
     */
    private void setHotActivity(List<Home.Activity> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mActivityList.clear();
        mActivityList.addAll(data);
        if (mHotActivityAdapter == null) {
            // Default LinearLayoutManager orientation is vertical, so activities stack top to
            // bottom.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            binding.rvHotActivity.setLayoutManager(manager);
            mHotActivityAdapter = new HotActivityAdapter(this, R.layout.adapter_hot_activity_item, mActivityList);
            binding.rvHotActivity.setAdapter(mHotActivityAdapter);
        } else {
            mHotActivityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern; new persons are shown in one horizontal, non-reversed scrolling row.
     */
    private void setTodayNewPerson(List<Home.NewPerson> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mNewPersonList.clear();
        mNewPersonList.addAll(data);
        if (mNewPersonAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            binding.rvTodayNew.setLayoutManager(manager);
            mNewPersonAdapter = new NewPersonAdapter(this, R.layout.adapter_today_new_person, mNewPersonList);
            binding.rvTodayNew.setAdapter(mNewPersonAdapter);
        } else {
            mNewPersonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern for a grid; the layout manager, decoration and adapter are set up only on the
     * first call.
     */
    private void setTodayResource(List<Home.Resource> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mResourceList.clear();
        mResourceList.addAll(data);
        if (mTodayResourceAdapter == null) {
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            // Spacing is converted from 10 dp to pixels for the two columns; the decoration is
            // added only in this branch because each addItemDecoration call stacks another offset,
            // which would widen the gaps on every refresh.
            binding.rvTodayResource.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(10), false));
            binding.rvTodayResource.setLayoutManager(manager);
            mTodayResourceAdapter = new TodayResourceAdapter(this, R.layout.adapter_today_resource, mResourceList);
            binding.rvTodayResource.setAdapter(mTodayResourceAdapter);
        } else {
            mTodayResourceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern for the Q&A list, laid out vertically like the hot-activity list.
     */
    private void setHotQA(List<Home.QuestionAndAnswer> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mQuestionAndAnswerList.clear();
        mQuestionAndAnswerList.addAll(data);
        if (mQuestionAndAnswerAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            binding.rvHotQa.setLayoutManager(manager);
            mQuestionAndAnswerAdapter = new QuestionAndAnswerAdapter(this, R.layout.adapter_hot_qa, mQuestionAndAnswerList);
            binding.rvHotQa.setAdapter(mQuestionAndAnswerAdapter);
        } else {
            mQuestionAndAnswerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Walks the four rows in parallel with their radio buttons: the index equal to position gets
     * the _ff7a49 shape and is checked, and all others get the _ffffff shape and are unchecked.
     * For example, position 2 highlights rlGroup and checks rbGroup. A position outside 0 to 3
     * leaves every row unchecked.
     */
    private void setRadioButtonStyle(int position) {
        View[] views = {binding.rlResource, binding.rlQa, binding.rlGroup, binding.rlLook};
        RadioButton[] rb = {binding.rbResource, binding.rbQa, binding.rbGroup, binding.rbLook};
        // The two arrays must keep the same order and length, since index i of one is paired with
        // index i of the other.
        for (int i = 0; i < views.length; i++) {
            if (i == position) {
                views[i].setBackgroundResource(R.drawable.shape_rectangle_radius20_ff7a49);
                rb[i].setChecked(true);
            } else {
                views[i].setBackgroundResource(R.drawable.shape_rectangle_radius20_ffffff);
                rb[i].setChecked(false);
            }
        }
    }

    //监听android的返回键的代码
    @Override
    public boolean onKeyDown ( int keyCode, KeyEvent event) {
        // Only the back key is handled here; other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When isFastClick reports true, a toast is shown and returning true consumes the
            // event, so the activity stays open.
            if (DelayedClickUtil.isFastClick()) {
                showToast(R.string.exit_app);
                return true;
            } else {
                // Otherwise the activity finishes, and the event still reaches super.onKeyDown
                // below.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
