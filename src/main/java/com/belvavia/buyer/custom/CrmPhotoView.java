/*
 * Shows one uploaded photo slot with a delete icon, a status label and an optional list of
 * rejection reasons. The constructors inflate the layout, size the reason list, configure the
 * shared ImageLoader and then wire the click handlers. setImage later picks one of three display
 * states from the URL and the reason list. Taps are forwarded to a single OnPhotoClickedListener,
 * which receives this view so one host can serve many slots.
 */
package com.belvavia.buyer.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.adapter.PhotoAdapter;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.util.List;

public class CrmPhotoView extends RelativeLayout {
    private ImageView mIvImage;
    private ImageView mIvDel;
    private TextView mTvText;
    /**
     * Receives all three click callbacks; while it is null, taps are ignored.
     */
    private OnPhotoClickedListener listener;
    /**
     * Last URL given to setImage, or null before the first call.
     */
    private String url;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Per-view display options used by setImage; they override the loader-wide defaults built in
     * initView.
     */
    private DisplayImageOptions options;
    private RelativeLayout mRlReason;
    private RecyclerView rv;

    public CrmPhotoView(Context context) {
        super(context);
        initView(context);
        // Runs after initView because it attaches handlers to the child views that initView looks
        // up.
        initListener();
    }

    public CrmPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListener();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_crm_photo, this);

        mIvImage = (ImageView) findViewById(R.id.mIvImage);
        mIvDel = (ImageView) findViewById(R.id.mIvDel);
        mTvText = (TextView) findViewById(R.id.mTvText);
        mRlReason = (RelativeLayout) findViewById(R.id.rl_reason);
        rv = (RecyclerView) findViewById(R.id.img_rv);
        WindowManager mWm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        mWm.getDefaultDisplay().getMetrics(metric);
        // The cast to RelativeLayout.LayoutParams assumes the reason list's parent in
        // view_crm_photo is a RelativeLayout; any other parent type would throw ClassCastException
        // here.
        LayoutParams layoutParams = (LayoutParams) rv.getLayoutParams();
        // The list spans the full screen width and half of that in height, e.g. a 1080-pixel-wide
        // screen gives 1080 by 540.
        layoutParams.width = metric.widthPixels;
        layoutParams.height = (int) (metric.widthPixels * 0.5);
        rv.setLayoutParams(layoutParams);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // With the default vertical orientation, reason rows stack top to bottom and scroll inside
        // the fixed height set above.
        rv.setLayoutManager(linearLayoutManager);

        // Loader-wide defaults: disk caching only, no scaling, and the lubaopaimai image on
        // failure; they apply to any displayImage call that passes no options of its own.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .imageScaleType(ImageScaleType.NONE)
                .showImageOnFail(R.mipmap.lubaopaimai)
                .cacheOnDisk(true)
                .build();
        // ImageLoader is a process-wide singleton, so this configuration is shared with every
        // other caller of ImageLoader.getInstance(), including FavoriteCarItemLayout. Thread
        // priority is NORM_PRIORITY - 2 = 3, the disk cache limit is 524,288,000 bytes and the
        // memory cache 2,097,152 bytes. LIFO order starts the most recently requested image first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration
                .Builder(getContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .defaultDisplayImageOptions(defaultOptions)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCache(new UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory(getContext(), Config.LOADER_IMAGE)))
                .diskCacheSize(500 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .threadPoolSize(3)
                .build();
        imageLoader.init(config);

        // RGB_565 uses two bytes per pixel instead of four, which halves bitmap memory but drops
        // alpha. EXACTLY scales the decoded image down to the view's size, and considerExifParams
        // applies the photo's rotation tag.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.lubaopaimai)
                .showImageOnFail(R.mipmap.lubaopaimai)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .considerExifParams(true)
                .build();
    }

    private void initListener() {
        mIvImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler checks the listener, so taps before setOnPhotoClickedListener do
                // nothing.
                if (listener != null)
                    listener.clickImage(CrmPhotoView.this);
            }
        });

        mIvDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.clickDel(CrmPhotoView.this);
            }
        });
        mTvText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickText fires only when the label holds the exact text written by the
                // local-path branch of setImage; taps on the label in the other states are
                // ignored.
                if (listener != null && mTvText != null && "重新上传".equals(mTvText.getText().toString())) {
                    listener.clickText(CrmPhotoView.this);
                }
            }
        });
    }

    public String getUrl() {
        return url;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setImage(String url, int defaultImage, List<String> imageErrorReasons) {
        // The URL is stored before any branch, so getUrl reflects the latest call even when the
        // placeholder is shown.
        this.url = url;
        // imageErrorReasons must not be null, since isEmpty() is called on it here. No URL and no
        // reasons shows defaultImage and hides the delete icon, label and reason panel. An empty
        // URL with reasons does not match here and falls to the branches below.
        if (StringUtils.isNullOrEmpty(url) && imageErrorReasons.isEmpty()) {
            mIvImage.setImageResource(defaultImage);
            mIvDel.setVisibility(GONE);
            mTvText.setVisibility(GONE);
            mRlReason.setVisibility(GONE);
        } else {
            // An "http" prefix, or a null URL with reasons, marks a remote image. Anything else is
            // treated as a local path.
            if (url == null || url.startsWith("http")) {
                if (imageErrorReasons.isEmpty()) {
                    // Remote image with no reasons: shown with the success label and icon.
                    imageLoader.displayImage(url, mIvImage, options);
                    mIvDel.setVisibility(VISIBLE);
                    mTvText.setVisibility(VISIBLE);
                    mTvText.setText("上传成功");
                    Drawable drawable = getResources().getDrawable(R.mipmap.crm_success);
                    // setCompoundDrawables draws nothing until the drawable has bounds, so they
                    // are set to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvText.setCompoundDrawables(null, drawable, null, null);
                } else {
                    // Remote image with reasons: the status label is hidden, and the reason panel
                    // shows the list through a new PhotoAdapter built on each call.
                    imageLoader.displayImage(url, mIvImage, options);
                    mIvDel.setVisibility(VISIBLE);
                    mTvText.setVisibility(GONE);
                    mRlReason.setVisibility(VISIBLE);
                    PhotoAdapter photoAdapter = new PhotoAdapter(imageErrorReasons);
                    rv.setAdapter(photoAdapter);
                }
            } else {
                imageLoader.displayImage("file://" + url, mIvImage, options);
                mIvDel.setVisibility(VISIBLE);
                mTvText.setVisibility(VISIBLE);
                mTvText.setText("重新上传");
                mRlReason.setVisibility(GONE);
                Drawable drawable = getResources().getDrawable(R.mipmap.crm_fail);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvText.setCompoundDrawables(null, drawable, null, null);
            }
        }
    }

    public void setOnPhotoClickedListener(OnPhotoClickedListener listener) {
        // Replaces any earlier listener; passing null silences all three callbacks.
        this.listener = listener;
    }

    /**
     * Each callback gets the CrmPhotoView that was tapped, not the inner child view.
     */
    public interface OnPhotoClickedListener {
        void clickImage(View view);

        void clickDel(View view);

        void clickText(View view);
    }

}
