// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e, not served by any registry): hears a reward video ad (no caller of the project implements its events).
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
}
