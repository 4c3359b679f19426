package com.evdevex.host;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evdevex.coreboot.sequnce.dao.SequnceDao;
import com.evdevex.coreboot.sequnce.pojo.Sequnce;
import com.evdevex.coreboot.sequnce.util.SequnUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * J2: parameter-distribution codes are yyMMdd and a three-digit counter kept per item.
 */
class SequenceTest extends HostTestBase {

    @Autowired
    private SequnUtil sequnUtil;

    @Autowired
    private SequnceDao sequnceDao;

    private int index(String item) {
        return jdbcTemplate.queryForObject("SELECT SEQUN_INDEX FROM HM_CORE.TB_SYS_SEQUNCE WHERE ITEM_NAME=?",
                Integer.class, item);
    }

    @Test
    void codesCountPerItemAndResetByType() {
        sequnceDao.resetByType(Sequnce.RESET_TYPE_DAY);
        String today = new SimpleDateFormat("yyMMdd").format(new Date());

        assertEquals(today + "001", sequnUtil.buildEcParamDistCode());
        assertEquals(today + "002", sequnUtil.buildEcParamDistCode());
        assertEquals(2, index("item2"));
        assertEquals(today + "001", sequnUtil.buildPpParamDistCode());
        assertEquals(today + "001", sequnUtil.buildPhParamDistCode());
        assertEquals(today + "001", sequnUtil.buildAlParamDistCode());
        assertEquals(2, index("item2"));
        assertEquals(1, index("item4"));

        sequnceDao.resetByType(Sequnce.RESET_TYPE_DAY);
        assertEquals(today + "001", sequnUtil.buildEcParamDistCode());
    }
}
