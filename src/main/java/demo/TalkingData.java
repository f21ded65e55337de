package demo;

import android.app.Activity;
import android.util.Log;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;

/**
 * Talking data 游戏分析工具
 */
public class TalkingData {
    /**
     * Must be set before init and getDeviceId.
     */
    public static Activity mMainActivity = null;

    public static void init(String appId, String channelId) {
        TalkingDataGA.init(mMainActivity, appId, channelId);
    }

    public static String getDeviceId() {
        return TalkingDataGA.getDeviceId(mMainActivity.getApplicationContext());
    }

    // 设置玩家账号
    // 账号类型一共分为 "注册用户"(REGISTERED), "游客"(GUEST), "匿名用户"(ANONYMOUS), "备用" (ALTERNATIVE), 初始类型将设置为"未设置"(NOT_SET)
    public static void setAccount(String accountId) {
        Log.i("setAccount", accountId);
        // Must run before any setter below, because account stays null until this call.
        account = TDGAAccount.setAccount(accountId);
    }

    // 设置玩家账号类型
    // 账号类型一共分为 "注册用户"(REGISTERED), "游客"(GUEST), "匿名用户"(ANONYMOUS), "备用"(ALTERNATIVE), 初始类型将设置为"未设置"(NOT_SET)
    public static void setAccountType(TDGAAccount.AccountType accountType) {
        account.setAccountType(accountType);
    }

    // 匿名用户时的账号类型
    public static TDGAAccount.AccountType getAnonymousType() {
        return TDGAAccount.AccountType.ANONYMOUS;
    }

    // 设置玩家的姓名
    public static void setAccountName(String accountName) {
        account.setAccountName(accountName);
    }

    // 设置玩家等级
    public static void setLevel(double level) {
        Log.i("setLevel", level + "");
        // The cast truncates, so 3.9 gives level 3 and NaN gives 0.
        account.setLevel((int) level);
    }

    // 设置玩家的性别,
    // 性别的类型有 "女"(FEMALE), "男"(MALE)
    public static void setGender(TDGAAccount.Gender gender) {
        account.setGender(gender);
    }

    // 设置玩家年龄
    public static void setAge(double age) {
        // Truncates toward zero in the same way, so 17.8 gives age 17.
        account.setAge((int) age);
    }

    // 设置玩家所在区服
    public static void setGameServer(String gameServer) {
        account.setGameServer(gameServer);
    }

    // 获得虚拟币
    public static void onReward(double currencyAmount, String reason) {
        TDGAVirtualCurrency.onReward(currencyAmount, reason);
    }

    // 购买
    // string 所购买的道具
    // number 所购买的道具数量
    // number 所花费的虚拟币数
    public static void onPurchase(String item, double itemNumber, double priceInVirtualCurrency) {
        // Truncates the count, so 2.5 items is reported as 2.
        TDGAItem.onPurchase(item, (int) itemNumber, priceInVirtualCurrency);
    }

    // 使用道具
    // string 所使用的道具
    // number 所使用的道具数量
    public static void onPurchase(String item, double itemNumber) {
        TDGAItem.onUse(item, (int) itemNumber);
    }

    // 追踪自定义事件
    // string 事件ID
    public static void onEvent(String eventId) {
        Log.i("onEvent", eventId);
        // Each custom event is sent with an empty parameter map.
        TalkingDataGA.onEvent(eventId, new HashMap<String, Object>());
    }

    public static TDGAAccount account;
}
