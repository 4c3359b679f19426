/*
 * Copies each application system's base URL from the database into the servlet context once at
 * startup, so other code can read the URLs as application attributes. The post-construct method
 * loads every row through the DAO and publishes both a per-row attribute and one shared id-to-URL
 * map.
 */
package com.evdevex.coreboot.configuration;

import com.evdevex.coreboot.base.dao.BaseAppSystemDao;
import com.evdevex.coreboot.base.pojo.BaseAppSystem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.servlet.ServletContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.StringUtils;

/**
 * 系统数据装配到应用实例
 */
@Configuration
public class SystemData4ApplicationConfiguration {
	@Autowired
    private BaseAppSystemDao baseAppSystemDao;

    @Autowired
    private ServletContext application;

    @PostConstruct	// 服务启动的时候自动执行
    public void buildSystemData4Application(){
        List<BaseAppSystem> appSystemList = baseAppSystemDao.selectList();
        if(null != appSystemList){
        	Map<String,String> idBaseUrlMap = new LinkedHashMap<>();
            for(BaseAppSystem appSystem: appSystemList){
                Long rowId = appSystem.getRowId();
                String baseUrl = appSystem.getBaseUrl();
                // Rows with a null or blank URL are skipped. For example, row 3 with a URL yields
                // the attribute appSystem3 and the map key appUrl3.
                if(StringUtils.hasText(baseUrl)){
                    String attrName = "appSystem"+rowId;
                    application.setAttribute(attrName,baseUrl);
                    idBaseUrlMap.put("appUrl"+rowId,baseUrl);
                }
                // This runs on every row with the same map, so an empty list leaves the attribute
                // unset.
                application.setAttribute("idBaseUrlMap", idBaseUrlMap);
            }
        }
    }
}
