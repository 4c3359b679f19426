/*
 * Fetches the current weather for a district from the Baidu weather API and returns the "now" part
 * of the JSON reply. queryWeather appends the district id to the configured URL. executeHttpGet
 * sends a GET on a freshly built HttpClient and returns the body only on HTTP 200, and the body is
 * then mapped onto BaiduWeatherResult. Every failure along the way ends as null rather than an
 * exception: a transport error, a non-200 status, an unparseable body or a missing result.
 */
package com.evdevex.coreboot.util;

import com.evdevex.coreboot.util.param.BaiduWeatherResult;

import java.io.IOException;
import java.io.Serializable;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.ssl.SSLContexts;
import org.apache.http.util.EntityUtils;
import org.apache.loong4.util.JSONUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("baiduWeatherUtil")
public class BaiduWeatherUtil implements Serializable {

    private static final Logger log = LoggerFactory.getLogger(BaiduWeatherUtil.class);

    private static final long serialVersionUID = 1L;

    private static final String HTTP_URL = "https://api.map.baidu.com/weather/v1/?" + "data_type=now&" + "ak=YOUR_BAIDU_AK&" + "district_id=";

    /**
     * Falls back to HTTP_URL when evdevex.weather.url is unset; the value must end ready to take a
     * district id, because queryWeather concatenates the id directly.
     */
    @Value("${evdevex.weather.url:" + HTTP_URL + "}")
    private String httpUrl;

    static {
        // A JVM-wide system property, set at class load and again on every query, so it also
        // affects any other HTTPS code in the process that reads it.
        System.setProperty("https.protocols", "TLSv1.2,TLSv1.3");
    }

    public BaiduWeatherResult.WeatherNow queryWeather(Long districtId) {

        System.setProperty("https.protocols", "TLSv1.2,TLSv1.3");

        // A null districtId is appended as the text null.
        String weatherInfo = this.executeHttpGet(httpUrl + districtId);
        if (weatherInfo != null) {
            BaiduWeatherResult baiduWeatherResult = JSONUtil.json2Object(weatherInfo, BaiduWeatherResult.class);
            if (baiduWeatherResult != null) {
                BaiduWeatherResult.WeatherResult weatherResult = baiduWeatherResult.getResult();
                if (weatherResult != null) {
                    return weatherResult.getNow();
                }
            }
        }
        return null;
    }

    private String executeHttpGet(String url) {
        try {

            // Built with defaults, so no connect or socket timeouts are configured here.
            RequestConfig config = RequestConfig.custom().build();
            HttpGet httpGet = new HttpGet(url);
            httpGet.setConfig(config);

            // A new client is built and closed on each call, so no connections are pooled between
            // queries.
            HttpClientBuilder httpClientBuilder = HttpClientBuilder.create();
            CloseableHttpClient httpClient = null;
            try {
                httpClient = httpClientBuilder.setSSLSocketFactory(getSslConnectionSocketFactory()).build();

                CloseableHttpResponse closeableHttpResponse = httpClient.execute(httpGet);
                StatusLine statusLine = closeableHttpResponse.getStatusLine();
                if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
                    HttpEntity httpEntity = closeableHttpResponse.getEntity();
                    // UTF-8 is used only when the response declares no charset of its own.
                    return EntityUtils.toString(httpEntity, "utf-8");
                } else {
                    return null;
                }
            } catch (IOException | NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
                e.printStackTrace();
                log.error("{}", e);
                return null;
            } finally {
                if (httpClient != null) {
                    try {
                        httpClient.close();
                    } catch (IOException e) {
                        log.error("{}", e);
                    }
                }
            }
        } catch (Exception e) {
            log.error("HttpGet Error ={}", e);
        }
        return null;
    }

    private SSLConnectionSocketFactory getSslConnectionSocketFactory() throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {

        // No custom key or trust material is loaded, so certificate checks follow the JVM's
        // default trust settings, together with the library's default hostname verifier.
        SSLContext sslContext = SSLContexts.custom().build();

        return new SSLConnectionSocketFactory(sslContext, SSLConnectionSocketFactory.getDefaultHostnameVerifier());
    }

}
