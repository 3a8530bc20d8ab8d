/*
 * Holds one report filed against a question as five strings: the question id, the device id, model
 * name and OS version, and the report's text. The constructor sets all five, and each can later be
 * changed through its setter or through its public field.
 */
package com.pelrilix.sscenglish.mcq.models;

import androidx.annotation.Keep;

@Keep
public class ClaimModel {
    public String QuesId,DeviceId,ModelName,OsVersion,ReportText;

    public String getDeviceId() {
        return DeviceId;
    }

    public String getModelName() {
        return ModelName;
    }

    public String getOsVersion() {
        return OsVersion;
    }

    public String getQuesId() {
        return QuesId;
    }

    public String getReportText() {
        return ReportText;
    }

    /**
     * There is no no-argument constructor, so code building one must pass all five values; null
     * arguments are stored unchanged.
     */
    public ClaimModel(String quesId, String deviceId, String modelName, String osVersion, String reportText) {
        QuesId = quesId;
        DeviceId = deviceId;
        ModelName = modelName;
        OsVersion = osVersion;
        ReportText = reportText;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public void setOsVersion(String osVersion) {
        OsVersion = osVersion;
    }

    public void setQuesId(String quesId) {
        QuesId = quesId;
    }

    public void setReportText(String reportText) {
        ReportText = reportText;
    }
}
