/*
 * Builds parameter-distribution codes through SequnUtil and checks each one twice: against today's
 * date plus the expected counter, and against the SEQUN_INDEX stored for its item row. The first
 * test shows that the Ec and Al builders advance different rows while the Pp and Ph builders keep
 * counts of their own. The second test shows that concurrent builds never share a number.
 */
package com.evdevex.host;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evdevex.coreboot.sequnce.dao.SequnceDao;
import com.evdevex.coreboot.sequnce.pojo.Sequnce;
import com.evdevex.coreboot.sequnce.util.SequnUtil;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Parameter-distribution codes are yyMMdd and a three-digit counter kept per item.
 */
class SequenceTest extends HostTestBase {

    @Autowired
    private SequnUtil sequnUtil;

    @Autowired
    private SequnceDao sequnceDao;

    /**
     * Reads one item's stored counter straight from the table. Spring's queryForObject throws when
     * no row or more than one row matches the item name.
     */
    private int index(String item) {
        return jdbcTemplate.queryForObject("SELECT SEQUN_INDEX FROM HM_CORE.TB_SYS_SEQUNCE WHERE ITEM_NAME=?",
                Integer.class, item);
    }

    @Test
    void codesCountPerItemAndResetByType() {
        // Resetting first makes every expected suffix below begin at 001, whatever earlier runs
        // left in the table.
        sequnceDao.resetByType(Sequnce.RESET_TYPE_DAY);
        String today = new SimpleDateFormat("yyMMdd").format(new Date());

        assertEquals(today + "001", sequnUtil.buildEcParamDistCode());
        assertEquals(today + "002", sequnUtil.buildEcParamDistCode());
        // item2 holds 2 after the two Ec codes, and it is still 2 after the Pp, Ph and Al builds,
        // so none of those three counts on item2.
        assertEquals(2, index("item2"));
        assertEquals(today + "001", sequnUtil.buildPpParamDistCode());
        assertEquals(today + "001", sequnUtil.buildPhParamDistCode());
        assertEquals(today + "001", sequnUtil.buildAlParamDistCode());
        assertEquals(2, index("item2"));
        // The single Al code moved item4 to 1; the concurrent test ties item4 to the Al builder as
        // well.
        assertEquals(1, index("item4"));

        // A second day reset brings Ec back to 001 on the same date, so the reset alone restarts
        // the counter.
        sequnceDao.resetByType(Sequnce.RESET_TYPE_DAY);
        assertEquals(today + "001", sequnUtil.buildEcParamDistCode());
    }

    @Test
    void codesBuiltAtTheSameTimeDiffer() throws Exception {
        sequnceDao.resetByType(Sequnce.RESET_TYPE_DAY);
        String today = new SimpleDateFormat("yyMMdd").format(new Date());
        ExecutorService pool = Executors.newFixedThreadPool(8);
        Callable<String> build = sequnUtil::buildAlParamDistCode;
        // invokeAll waits until all 80 calls have finished, so every future is complete before
        // shutdown and before the checks below.
        List<Future<String>> futures = pool.invokeAll(Collections.nCopies(80, build));
        pool.shutdown();
        Set<String> codes = new HashSet<>();
        for (Future<String> future : futures) {
            // future.get rethrows a failed build wrapped in an ExecutionException, which fails the
            // test.
            assertEquals(today, future.get().substring(0, 6));
            codes.add(future.get());
        }
        // Eighty distinct codes and a counter of exactly 80 mean no two threads received the same
        // number; a repeated number would shrink the set below 80.
        assertEquals(80, codes.size());
        assertEquals(80, index("item4"));
    }
}
