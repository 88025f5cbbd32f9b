// Plain stand-in of the Bugly SDK's upgrade description; Beta.getUpgradeInfo() never returns one.
package com.tencent.bugly.beta;

public class UpgradeInfo {
}
