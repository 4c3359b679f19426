/*
 * Sends alarm notifications to the app clients of users who belong to a system and are assigned to
 * the alarming hut area or hut. Both alarm methods build one SMSPushBody and load three maps from
 * the helper utilities: system to users, user to client ids, and user to areas or huts. For each
 * qualifying user they post the body with that user's client ids through doPushMessage, which
 * sends the JSON as the entity of a GET request to the configured push URL. When
 * evdevex.appsystem.isdemo is true, all three public methods return at once without sending
 * anything.
 */
package com.evdevex.coreboot.util.sms.util;

import com.evdevex.coreboot.util.BaseAppUserClientUtil;
import com.evdevex.coreboot.util.BaseRoleSystemUtil;
import com.evdevex.coreboot.util.OrganUtil;
import com.evdevex.coreboot.util.sms.param.SMSPushBody;
import com.evdevex.coreboot.util.sms.param.SMSPushBody.SMSPayload;

import java.io.IOException;
import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.loong4.util.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * app推送工具类
 * 
 *
 */
@Service("appPushUtil")
public class AppPushUtil implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A GET that can carry a JSON body, since HttpEntityEnclosingRequestBase accepts an entity and
     * only the method name is overridden. Each call sends its own copy of this static instance.
     */
    private static HttpEntityEnclosingRequestBase httpGetWithEntity = new HttpEntityEnclosingRequestBase() {
        @Override
        public String getMethod() {
            return "GET";
        }
    };
    
    /**
     * Fallback push address. The static block uses it, and it is also the default for
     * evdevex.push.url when that property is absent.
     */
    private static final String PUSH_URL = "https://push-service.example/push";
    
    /**
     * Defaults to false, so pushes are sent unless the property is set to true.
     */
    @Value("${evdevex.appsystem.isdemo:false}")
    private boolean isdemo;

    /**
     * Each request finally goes to this value, not to the URI set in the static block, because
     * doPushMessage overrides the URI on the copied builder.
     */
    @Value("${evdevex.push.url:" + PUSH_URL + "}")
    private String pushUrl;
    
    @Autowired
    private OrganUtil organUtil;
    
    @Autowired
    private BaseRoleSystemUtil baseRoleSystemUtil;
    
    @Autowired
    private BaseAppUserClientUtil baseAppUserClientUtil;

    static {
        // Gives the template request a URI at class load. A URISyntaxException here is only
        // printed, and doPushMessage replaces the URI on every copy in any case.
        try {
            httpGetWithEntity.setURI(new URIBuilder(PUSH_URL).build());
        }
        catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 推送报警信息(根据牧场区域的id)
     * 
     * @param systemId 系统id
     * @param sysUrl 系统地址
     * @param hutAreaId 予以处理的牧场区域id
     * @param title 报警类型名称
     * @param alarmInfo 报警信息
     */
    public void doPushAlarmByHutAreaId(Long systemId, String sysUrl, Long hutAreaId, String title, String alarmInfo) {
        if (!isdemo) {
            // One body object is reused for every recipient and only push_clientid changes. It is
            // serialized to a new JSON string before each send, so requests already sent are
            // unaffected.
            SMSPushBody smsPushBody = new SMSPushBody();
            smsPushBody.setTitle(title);
            smsPushBody.setContent(alarmInfo);
            smsPushBody.setForce_notification(true);
            smsPushBody.setBadge(2);
            SMSPayload payload = new SMSPayload();
            payload.setTitle(title);
            payload.setContent(alarmInfo);
            payload.setSysUrl(sysUrl);
            // systemId must not be null, because intValue is called on it before any lookup.
            payload.setSysId(systemId.intValue());
            smsPushBody.setPayload(payload);
            // Map<systemId, List<userId>>
            Map<Long, List<Long>> systemId2UserIdListMap = baseRoleSystemUtil.getSystemId2UserIdListMap4Redis();
            List<Long> userIdList = systemId2UserIdListMap.get(systemId);
            // If no users are mapped to this system, the client and area maps are never loaded and
            // nothing is sent.
            if (null != userIdList && !userIdList.isEmpty()) {
                // Map<userId, List<clientId>>
                Map<Long, List<String>> userId2ClientIdListMap = baseAppUserClientUtil.getUserId2ClientIdListMap4Redis();
                // Map<userId, List<hutAreaId>>
                Map<Long, List<Long>> userIdHutAreaIdsMap = organUtil.findUserIdHutAreaIdsMap4Redis();
                // Sends one request per matching user. A user qualifies only if their area list
                // contains hutAreaId and they have at least one client id, and a user listed twice
                // is pushed twice. Example: users [5, 7] with areas 5→[3] and 7→[4], and hutAreaId
                // 3, means only user 5's clients receive the push.
                for (Long userId : userIdList) {
                    List<Long> hutAreaIdList = userIdHutAreaIdsMap.get(userId);
                    if (null != hutAreaIdList && hutAreaIdList.contains(hutAreaId)) {
                        List<String> clientIdList = userId2ClientIdListMap.get(userId);
                        if (null != clientIdList && !clientIdList.isEmpty()) {
                            smsPushBody.setPush_clientid(clientIdList);
                            this.doPushMessage(JSONUtil.toJSONString(smsPushBody));
                        }
                    }
                }
            }
        }
    }

    /**
     * 推送报警信息(根据牧场的id)
     * 
     * @param systemId 系统id
     * @param sysUrl 系统地址
     * @param hutId 予以处理的牧场id
     * @param title 报警类型名称
     * @param alarmInfo 报警信息
     */
    public void doPushAlarm(Long systemId, String sysUrl, Long hutId, String title, String alarmInfo) {
        // Same flow as doPushAlarmByHutAreaId, except that users are matched on the hut-id lists
        // from findUserIdHutIdsMap4Redis instead of on area ids.
        if (!isdemo) {
            SMSPushBody smsPushBody = new SMSPushBody();
            smsPushBody.setTitle(title);
            smsPushBody.setContent(alarmInfo);
            smsPushBody.setForce_notification(true);
            smsPushBody.setBadge(2);
            SMSPayload payload = new SMSPayload();
            payload.setTitle(title);
            payload.setContent(alarmInfo);
            payload.setSysUrl(sysUrl);
            payload.setSysId(systemId.intValue());
            smsPushBody.setPayload(payload);
            // Map<systemId, List<userId>>
            Map<Long, List<Long>> systemId2UserIdListMap = baseRoleSystemUtil.getSystemId2UserIdListMap4Redis();
            List<Long> userIdList = systemId2UserIdListMap.get(systemId);
            if (null != userIdList && !userIdList.isEmpty()) {
                // Map<userId, List<clientId>>
                Map<Long, List<String>> userId2ClientIdListMap = baseAppUserClientUtil.getUserId2ClientIdListMap4Redis();
                // Map<userId, List<hutId>>
                Map<Long, List<Long>> userIdHutIdsMap = organUtil.findUserIdHutIdsMap4Redis();
                for (Long userId : userIdList) {
                    List<Long> hutIdList = userIdHutIdsMap.get(userId);
                    if (null != hutIdList && hutIdList.contains(hutId)) {
                        List<String> clientIdList = userId2ClientIdListMap.get(userId);
                        if (null != clientIdList && !clientIdList.isEmpty()) {
                            smsPushBody.setPush_clientid(clientIdList);
                            this.doPushMessage(JSONUtil.toJSONString(smsPushBody));
                        }
                    }
                }
            }
        }
    }

    /**
     * 推送信息
     * 
     * @param smsPushBodyJsonStr 推送内容的JSON字符串
     */
    public void doPushMessage(String smsPushBodyJsonStr) {
        if (!isdemo) {
            // Declared outside the try so the finally block can close whatever was opened, whether
            // or not the request succeeded.
            CloseableHttpClient client = null;
            CloseableHttpResponse response = null;
            try {
                // A new client is created and closed on every call, so no connection is shared
                // between pushes.
                client = HttpClients.createDefault();
                // 添加请求数据
                HttpEntity data = new StringEntity(smsPushBodyJsonStr, ContentType.APPLICATION_JSON);
                // Attaches the JSON entity and replaces the copied URI with pushUrl. A malformed
                // pushUrl raises URISyntaxException, which is caught below, so nothing is sent.
                HttpUriRequest request = RequestBuilder.copy(httpGetWithEntity).setEntity(data)
                        .setUri(new URIBuilder(pushUrl).build()).build();
                // 发送请求
                response = client.execute(request);
                HttpEntity httpEntity = response.getEntity();
                // The response body is decoded as UTF-8 and only printed to standard output. The
                // status code is not inspected, and nothing is returned to the caller.
                String result = EntityUtils.toString(httpEntity, "utf-8");
                System.out.println(result);
            }
            catch (ClientProtocolException e) {
                e.printStackTrace();
            }
            catch (IOException | URISyntaxException e) {
                e.printStackTrace();
            }
            finally {
                // Errors while closing are likewise only printed.
                try {
                    if (client != null) {
                        client.close();
                    }
                    if (response != null) {
                        response.close();
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
