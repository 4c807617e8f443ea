/*
 * Sends a report on a user through NetWorkRequest.report and passes only the outcome to the
 * ReportView given at construction. The start and end of the request are ignored.
 */
package com.base.common.mvp.report;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.yy.chat.network.NetWorkRequest;

/**
 * Sends a report about a user to the server and tells the view the outcome.
 */
public class ReportPresenter {
    private ReportView reportView;

    public ReportPresenter(ReportView reportView) {
        this.reportView = reportView;
    }

    /**
     * toUserId, type and content go to the request unchanged. A transport error also ends in
     * onReportFailure, with a result whose code is -1.
     */
    public void report(long toUserId, int type, String content) {
        NetWorkRequest.report(toUserId, type, content, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onSuccess(NetWordResult result) {
                reportView.onReportSuccess();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                reportView.onReportFailure(result, msg);
            }
        }));
    }
}
