/*
 * Carries the JSON request sent to the app push endpoint. It holds a top-level notification
 * (title, content, target client ids, force_notification, request_id and badge) plus a nested
 * payload that repeats title and content and adds a system URL and id. AppPushUtil builds one body
 * per alarm and replaces push_clientid for each recipient user before serializing it.
 */
package com.evdevex.coreboot.util.sms.param;

import java.io.Serializable;
import java.util.List;

/**
 * 短信推送Body
 * 
 *
 */
public class SMSPushBody implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Device client ids that the push is addressed to. AppPushUtil sets the whole client list of
     * one user at a time and only sends when that list is non-empty.
     */
    private List<String> push_clientid;

    private String title;

    private String content;

    private SMSPayload payload;

    /**
     * AppPushUtil always sets this to true and badge to 2 for alarm pushes.
     */
    private Boolean force_notification;

    /**
     * AppPushUtil never sets request_id, so it stays null in the bodies it sends.
     */
    private String request_id;

    private Integer badge;

    public void setPush_clientid(List<String> push_clientid) {
        this.push_clientid = push_clientid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPayload(SMSPayload payload) {
        this.payload = payload;
    }

    public void setForce_notification(Boolean force_notification) {
        this.force_notification = force_notification;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setBadge(Integer badge) {
        this.badge = badge;
    }

    public List<String> getPush_clientid() {
        return push_clientid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public SMSPayload getPayload() {
        return payload;
    }

    public Boolean getForce_notification() {
        return force_notification;
    }

    public String getRequest_id() {
        return request_id;
    }

    public Integer getBadge() {
        return badge;
    }

    /**
     * Sent alongside the visible notification. AppPushUtil fills sysId from its Long system id
     * through intValue, and sysUrl from the caller's sysUrl argument.
     */
    public static class SMSPayload {
        private String title;
        
        private String content;
        
        private String sysUrl;
        
        private Integer sysId;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSysUrl(String sysUrl) {
            this.sysUrl = sysUrl;
        }

        public void setSysId(Integer sysId) {
            this.sysId = sysId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSysUrl() {
            return sysUrl;
        }

        public Integer getSysId() {
            return sysId;
        }
        
    }
}
