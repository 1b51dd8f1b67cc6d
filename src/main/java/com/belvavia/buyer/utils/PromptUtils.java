/*
 * Shows toasts, simple message boxes and server-sent prompt dialogs. Toasts can be requested from
 * any thread and are moved to the main thread through runOnMain. Prompts arrive as a JSON array;
 * checkPrompt skips ids already handled in this process and shows one dialog for each new prompt.
 * Open dialogs are tracked in dialogs and seen ids in handledPromptIds, and both static
 * collections are shared across all activities. closeAllDialog dismisses every open prompt and
 * forgets their ids so they can appear again.
 */
package com.belvavia.buyer.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.base.utils.StringUtils;
import com.belvavia.buyer.BaseApp;
import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.custom.PromptDialog;
import com.belvavia.buyer.model.PromptModel;
import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 提示工具类：Toast、消息框和服务器下发的提醒（GET_PROMPT_INFO）
 */
public class PromptUtils {

    /**
     * Bound to the main looper, so posted runnables always run on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 正在显示的提醒框 */
    private static final Map<PromptDialog, Integer> dialogs = new LinkedHashMap<>();
    /** 正在显示或本次运行中已关闭的提醒 id，不再重复弹出 */
    private static final Set<Integer> handledPromptIds = new HashSet<>();

    /**
     * 显示 Toast（使用应用的 Context，可在任意线程调用）
     *
     * @param message 提示文字，为空时不显示
     */
    public static void showToast(final String message) {
        if (StringUtils.isNullOrEmpty(message)) {
            return;
        }
        // The application context is used so that a toast never holds on to an activity.
        final Context context = BaseApp.getInstance();
        if (context == null) {
            return;
        }
        // Toasts need a thread with a Looper; posting to the main thread lets background threads
        // call this.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示 Toast（字符串资源）
     *
     * @param resId 字符串资源 id
     */
    public static void showToast(int resId) {
        Context context = BaseApp.getInstance();
        if (context != null) {
            // Resolves the resource text, then reuses the string overload's empty check and
            // threading.
            showToast(context.getString(resId));
        }
    }

    /**
     * 显示 Toast，duration 毫秒后关闭
     *
     * @param context  上下文
     * @param message  提示文字，为空时不显示
     * @param duration 显示时长（毫秒）
     */
    public static void showToast(Context context, final String message, int duration) {
        if (StringUtils.isNullOrEmpty(message)) {
            return;
        }
        // Uses the application context for the same reason; a null context falls back to the app
        // instance.
        final Context ctx = context != null ? context.getApplicationContext() : BaseApp.getInstance();
        if (ctx == null) {
            return;
        }
        final int time = duration;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The toast is shown with LENGTH_SHORT and cancelled after duration ms, so
                // duration can only end it earlier than its short length; for example, 500 gives a
                // half-second toast.
                final Toast toast = Toast.makeText(ctx, message, Toast.LENGTH_SHORT);
                toast.show();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toast.cancel();
                    }
                }, time);
            }
        });
    }

    /**
     * 显示只有一个“确定”按钮的消息框
     *
     * @param message 消息
     * @param context 活动
     */
    public static void showMessage(String message, Context context) {
        if (context == null) {
            // With no context no dialog can be built, so the message falls back to a toast.
            showToast(message);
            return;
        }
        // A dialog can't be shown on a finishing activity's window, so the message is dropped.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        CustomDialog dialog = new CustomDialog(context, message, "确定", null, null, null);
        dialog.show();
    }

    /**
     * 检查服务器下发的提醒并弹出（Fragment 所在的活动）
     *
     * @param fragment 页面
     * @param data     GET_PROMPT_INFO 返回的 data（PromptModel 数组）
     */
    public static void checkPrompt(Fragment fragment, String data) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        // isAdded was checked above, so getActivity returns the host activity here.
        checkPrompt(fragment.getActivity(), data);
    }

    /**
     * 检查服务器下发的提醒并弹出，每条提醒一个提醒框；
     * 同一提醒正在显示或本次运行中已关闭时不再弹出
     *
     * @param activity 活动
     * @param data     GET_PROMPT_INFO 返回的 data（PromptModel 数组）
     */
    public static void checkPrompt(Activity activity, String data) {
        if (activity == null || activity.isFinishing() || StringUtils.isNullOrEmpty(data)) {
            return;
        }
        // Bad JSON yields null from GsonUtils rather than an exception.
        List<PromptModel> list = GsonUtils.toList(data, new TypeToken<List<PromptModel>>() {
        }.getType());
        if (list == null) {
            return;
        }
        for (PromptModel model : list) {
            // Null entries are skipped; an id already in the set means the prompt is open now or
            // was closed earlier in this process.
            if (model == null || handledPromptIds.contains(model.getPromptId())) {
                continue;
            }
            // The id is marked before showing, so a repeated id later in the same array is
            // skipped; for example, ids [5, 5, 7] show two dialogs.
            handledPromptIds.add(model.getPromptId());
            showPromptDialog(activity, model);
        }
    }

    /**
     * 弹出一条提醒：左按钮关闭，右按钮确认（有链接时先打开链接）
     */
    private static void showPromptDialog(Activity activity, final PromptModel model) {
        // The view ids looked up in initView below must exist in the dialog_prompt layout.
        final PromptDialog dialog = new PromptDialog(activity, R.layout.dialog_prompt, model);
        dialog.setResetView(new PromptDialog.ResetView() {
            @Override
            public void initView(final PromptDialog pd) {
                TextView title = (TextView) pd.findViewById(R.id.mTvPromptTitle);
                TextView content = (TextView) pd.findViewById(R.id.mTvPromptContent);
                Button left = (Button) pd.findViewById(R.id.mBtnPromptLeft);
                Button right = (Button) pd.findViewById(R.id.mBtnPromptRight);
                title.setText(StringUtils.getString(model.getPromptTitle()));
                content.setText(StringUtils.getString(model.getPromptContent()));
                // Blank button names fall back to the default labels.
                left.setText(StringUtils.isNullOrEmpty(model.getLeftButtonName()) ? "关闭" : model.getLeftButtonName());
                right.setText(StringUtils.isNullOrEmpty(model.getRightButtonName()) ? "确定" : model.getRightButtonName());
                left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing with the left button runs the dismiss listener; the id stays
                        // handled, so the prompt won't reappear in this run.
                        pd.dismiss();
                    }
                });
                right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isNullOrEmpty(model.getPromptURL())) {
                            // If the prompt has a link, it is opened before the read confirmation
                            // is sent.
                            pd.transToUrl();
                        }
                        // The server is told the prompt was read; the dialog closes on its reply.
                        pd.confirmPrompt();
                    }
                });
            }
        });
        // Removes only the open-dialog entry; the id stays in handledPromptIds, which is what
        // stops the prompt from reappearing.
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                dialogs.remove(dialog);
            }
        });
        // Registered before show so that closeAllDialog can find the dialog as soon as it is
        // visible.
        dialogs.put(dialog, model.getPromptId());
        dialog.show();
    }

    /**
     * 关闭所有提醒框；这些提醒没有被用户处理，之后可再次弹出
     */
    public static void closeAllDialog() {
        // Works on a copy and clears the map first, because dismiss triggers the listener, which
        // also removes entries from dialogs.
        Map<PromptDialog, Integer> map = new LinkedHashMap<>(dialogs);
        dialogs.clear();
        for (Map.Entry<PromptDialog, Integer> entry : map.entrySet()) {
            // Forgetting the id lets the next checkPrompt show this prompt again.
            handledPromptIds.remove(entry.getValue());
            // Skips dialogs that are still registered but no longer showing.
            if (entry.getKey().isShowing()) {
                entry.getKey().dismiss();
            }
        }
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs inline, keeping its order relative to the caller;
        // on any other thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
