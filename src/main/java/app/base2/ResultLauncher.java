/*
 * Wraps an AndroidX ActivityResultLauncher so that each result goes to a replaceable callback. The
 * constructor registers the contract with the caller at once and routes every result through
 * notifyResult. notifyResult calls whichever callback is stored at that moment. The factories
 * build a launcher for a plain start-for-result intent, for any contract, or with an initial
 * callback.
 */
package app.base2;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 函数回调式的Activity的Result处理
 *
 * @param <Input>  启动时的输入类型
 * @param <Result> 回调返回的结果类型
 */
public class ResultLauncher<Input, Result> {
    @Nullable
    private ResultCallback<Result> callback;
    /**
     * Registering at construction meets the AndroidX rule that registration happen before the
     * owner is started. The base classes rely on this by building their launchers in field
     * initializers.
     */
    private final ActivityResultLauncher<Input> launcher;

    private ResultLauncher(@NonNull ActivityResultCaller caller,
                           @NonNull ActivityResultContract<Input, Result> contract,
                           @Nullable ResultCallback<Result> callback) {
        this.callback = callback;
        launcher = caller.registerForActivityResult(contract, o -> notifyResult(o));
    }

    public interface ResultCallback<O> {
        /**
         * @param o 返回的数据
         */
        void onActivityResult(O o);
    }

    private void notifyResult(Result o) {
        // A result arriving with no callback set is dropped.
        if (null != callback) {
            callback.onActivityResult(o);
        }
    }

    @NonNull
    public static ResultLauncher<Intent, ActivityResult> createForStartActivity(@NonNull ActivityResultCaller caller) {
        return createWithContract(caller, new ActivityResultContracts.StartActivityForResult());
    }

    @NonNull
    public static <Input, Result> ResultLauncher<Input, Result> createWithContract(@NonNull ActivityResultCaller caller,
                                                                                   @NonNull ActivityResultContract<Input, Result> contract) {
        return createWithCallback(caller, contract, null);
    }

    /**
     * 创建ResultLauncher，将启动和结果回调封装在一起。
     *
     * @param caller   activity或者fragment
     * @param contract 协议
     * @param callback 回调，但即使是null在launch时也可以把回调传进去
     */
    @NonNull
    public static <Input, Result> ResultLauncher<Input, Result> createWithCallback(@NonNull ActivityResultCaller caller,
                                                                                   @NonNull ActivityResultContract<Input, Result> contract,
                                                                                   @Nullable ResultCallback<Result> callback) {
        return new ResultLauncher<>(caller, contract, callback);
    }

    public void launch(Input input, @Nullable ResultCallback<Result> callback) {
        // A null argument keeps the previous callback, so one callback can serve later launches. A
        // non-null argument replaces the callback for every result still pending.
        if (callback != null) this.callback = callback;
        launcher.launch(input);
    }
}
