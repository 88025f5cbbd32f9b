package com.callenia.component_main;

import android.net.Uri;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;
import com.callenia.component_main.view.ClassicalPoetryNameActivity;
import com.callenia.component_main.view.ClassicalPoetryNameDetailsActivity;
import com.callenia.component_main.view.ClassicalPoetryNameListActivity;
import com.callenia.component_main.view.CompanyDetailsActivity;
import com.callenia.component_main.view.CompanyNameListActivity;
import com.callenia.component_main.view.MainActivity;
import com.callenia.component_main.view.NameDetailsActivity;
import com.callenia.component_main.view.NameListActivity;
import com.callenia.component_main.view.NameTheTestActivity;
import com.callenia.component_main.view.ProvenanceCeMingActivity;
import com.callenia.component_main.view.ProvenanceCeMingListActivity;
import com.callenia.component_main.view.TheCompanyNameActivity;
import com.callenia.component_main.view.TheNameActivity;
import com.callenia.component_main.view.TheSourceDetailsActivity;

public class ComponentMain implements IComponent {
    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        switch (Uri.parse(actionName).getHost()) {
            case "main":
                switch (Uri.parse(actionName).getPath()) {
                    case "":
                    case "/":
                        openMainActivity(cc);
                        break;
                    case "/theName":
                        openTheNameActivity(cc);
                        break;
                    case "/nameList":
                        openNameListActivity(cc);
                        break;
                    case "/nameDetails":
                        // Returning true tells CC that the result will arrive later through
                        // CC.sendCCResult with this call id. The open methods for these detail
                        // routes send none themselves.
                        openNameDetails(cc);
                        return true;
                    case "/classicalPoetryName":
                        openClassicalPoetryName(cc);
                        break;
                    case "/nameTheTest":
                        openNameTheTest(cc);
                        break;
                    case "/theCompanyName":
                        openTheCompanyName(cc);
                        break;
                    case "/companyNameList":
                        openCompanyNameList(cc);
                        break;
                    case "/companyDetails":
                        openCompanyDetails(cc);
                        return true;
                    case "/classicalPoetryNameDetails":
                        openClassicalPoetryNameDetails(cc);
                        return true;
                    case "/classicalPoetryNameList":
                        openClassicalPoetryNameList(cc);
                        break;
                    case "/provenanceCeMing":
                        openProvenanceCeMing(cc);
                        break;
                    case "/theSourceDetails":
                        openTheSourceDetails(cc);
                        break;
                    case "/provenanceCeMingList":
                        openProvenanceCeMingList(cc);
                        break;
                    default:
                        break;

                }
            // After a matched inner case, break leaves only the inner switch, so control falls
            // into this default and on to return false. That marks the call as not waiting for a
            // later result.
            default:

                break;
        }
        return false;
    }

    private void openProvenanceCeMingList(CC cc) {
        // Opens the screen for this call and then answers the caller at once with a success
        // result, keyed by the call id.
        CCUtil.navigateTo(cc, ProvenanceCeMingListActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openTheSourceDetails(CC cc) {
        CCUtil.navigateTo(cc, TheSourceDetailsActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openProvenanceCeMing(CC cc) {
        CCUtil.navigateTo(cc, ProvenanceCeMingActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openClassicalPoetryNameList(CC cc) {
        CCUtil.navigateTo(cc, ClassicalPoetryNameListActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openClassicalPoetryNameDetails(CC cc) {
        // Only navigates, with no result sent here, matching the true that onCall returns for this
        // route.
        CCUtil.navigateTo(cc, ClassicalPoetryNameDetailsActivity.class);

    }

    private void openCompanyDetails(CC cc) {
        // Like the other detail routes, this one sends no result, and onCall returns true for it.
        CCUtil.navigateTo(cc, CompanyDetailsActivity.class);
    }

    private void openCompanyNameList(CC cc) {
        CCUtil.navigateTo(cc, CompanyNameListActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openTheCompanyName(CC cc) {
        CCUtil.navigateTo(cc, TheCompanyNameActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openNameTheTest(CC cc) {
        CCUtil.navigateTo(cc, NameTheTestActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());

    }

    private void openClassicalPoetryName(CC cc) {
        CCUtil.navigateTo(cc, ClassicalPoetryNameActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openNameDetails(CC cc) {
        // Sends no result, consistent with the true that onCall returns for "/nameDetails".
        CCUtil.navigateTo(cc, NameDetailsActivity.class);
    }

    private void openNameListActivity(CC cc) {
        CCUtil.navigateTo(cc, NameListActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openTheNameActivity(CC cc) {
        CCUtil.navigateTo(cc, TheNameActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openMainActivity(CC cc) {
        CCUtil.navigateTo(cc, MainActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    @Override
    public String getName() {
        return "ComponentMain";
    }
}
