package unnamed;

import android.content.Context;

import com.yao.guang.base.services.function.FunctionInnerBuy.BuySuccessListener;

/**
 * A yes/no flag that the server decides (DailyBooleanCache): checkFlag hands it to the callback,
 * reset forgets it so that the next check asks again.
 */
public interface FlagProvider {

    void checkFlag(BuySuccessListener<Boolean> callback);

    void reset(Context context);
}
