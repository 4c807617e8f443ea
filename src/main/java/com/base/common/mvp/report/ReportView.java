package com.base.common.mvp.report;

import com.dasc.base_self_innovate.base_network.NetWordResult;

/**
 * What ReportPresenter tells its view about a report.
 */
public interface ReportView {
    void onReportSuccess();

    void onReportFailure(NetWordResult result, String errorInfo);
}
