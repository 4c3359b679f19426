/*
 * Holds the parsed result of a weather lookup: a status code and message at the top, and a nested
 * result whose current-conditions part carries the readings. The classes contain only plain
 * getters and setters, so any field that is never set stays null.
 */
package com.evdevex.coreboot.util.param;

import java.io.Serializable;
import java.util.Date;

/**
 * 百度天气接口返回结果
 * 
 *
 */
public class BaiduWeatherResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer status;
    
    private String message;
    
    /**
     * Stays null until setResult is called; it holds the location and the current conditions.
     */
    private WeatherResult result;

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(WeatherResult result) {
        this.result = result;
    }

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public WeatherResult getResult() {
        return result;
    }

    public static class WeatherResult {
        /**
         * Kept as a plain Object, so its structure is not fixed here and callers must inspect or
         * cast it themselves.
         */
        private Object location;
        
        private WeatherNow now;

        public void setLocation(Object location) {
            this.location = location;
        }

        public void setNow(WeatherNow now) {
            this.now = now;
        }

        public Object getLocation() {
            return location;
        }

        public WeatherNow getNow() {
            return now;
        }
        
    }
    
    /**
     * Current readings. Every field uses a wrapper type, so an absent value reads as null rather
     * than 0.
     */
    public static class WeatherNow {
        private String text;
        
        /**
         * temp is a Float and can carry a fraction, while feels_like and rh hold whole-number
         * Integers.
         */
        private Float temp;
        
        /**
         * Accessor names keep the underscore form (getFeels_like, getWind_class, getWind_dir), so
         * bean properties derived from them are named feels_like, wind_class and wind_dir.
         */
        private Integer feels_like;
        
        private Integer rh;
        
        private String wind_class;
        
        private String wind_dir;
        
        /**
         * The field is typed as Date rather than text, so any conversion from the incoming value
         * has to happen before setUptime is called.
         */
        private Date uptime;

        public void setText(String text) {
            this.text = text;
        }

        public void setTemp(Float temp) {
            this.temp = temp;
        }

        public void setFeels_like(Integer feels_like) {
            this.feels_like = feels_like;
        }

        public void setRh(Integer rh) {
            this.rh = rh;
        }

        public void setWind_class(String wind_class) {
            this.wind_class = wind_class;
        }

        public void setWind_dir(String wind_dir) {
            this.wind_dir = wind_dir;
        }

        public void setUptime(Date uptime) {
            this.uptime = uptime;
        }

        public String getText() {
            return text;
        }

        public Float getTemp() {
            return temp;
        }

        public Integer getFeels_like() {
            return feels_like;
        }

        public Integer getRh() {
            return rh;
        }

        public String getWind_class() {
            return wind_class;
        }

        public String getWind_dir() {
            return wind_dir;
        }

        public Date getUptime() {
            return uptime;
        }
        
        
        
    }
}
