/*
 * Builds date-stamped sequence codes made of yyMMdd followed by a counter of at least three
 * digits, with one counter for each SequnItem field. At startup initData seeds the table when no
 * active rows exist, then caches item name to row id in a static map. Each build method looks up
 * its row id, reads the stored index, adds one, formats it and writes it back. The map must be
 * filled before any build method runs, and the PostConstruct ordering ensures this.
 */
package com.evdevex.coreboot.sequnce.util;

import com.evdevex.coreboot.sequnce.dao.SequnceDao;
import com.evdevex.coreboot.sequnce.param.SequnItem;
import com.evdevex.coreboot.sequnce.pojo.Sequnce;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sequnUtil")
public class SequnUtil {

    private final static SimpleDateFormat FORMATE_YYMMDD = new SimpleDateFormat("yyMMdd");

    /**
     * Pads to at least three digits: a stored index of 6 becomes 7 and prints as 007, while 1000
     * prints as 1000, so codes grow longer once the count passes 999.
     */
    private final static DecimalFormat FORMATE_3_ZERO = new DecimalFormat("000");

    /**
     * Static and filled once at startup, so rows added later are not seen until the bean
     * initialises again.
     */
    private static Map<String, Long> sequnItemRowIdMap = new HashMap<String, Long>();

    @Autowired
    private SequnceDao sequnceDao;

    @PostConstruct
    public void initData() {
        // Seeding runs first so that freshly inserted rows are picked up by the map load that
        // follows.
        initSequnceData();
        initMapData();
    }

    /**
     * Nothing in this class resets the index, so the count carries on across a date change unless
     * SequnceDao.resetByType is run.
     */
    public synchronized String buildAlParamDistCode() {
        StringBuilder stringBuilder = new StringBuilder();

        // The key is the SequnItem field name the row was seeded under.
        Long rowId = sequnItemRowIdMap.get(SequnItem.ITME_ALDISST_CODE);

        stringBuilder.append(FORMATE_YYMMDD.format(new Date()));

        // The new value is read, incremented, then written back, so the number returned is the one
        // now stored. The build methods are synchronized, so two calls neither read the same index
        // nor share the formatters at once. A null index from the DAO fails on unboxing.
        Integer currentCount = sequnceDao.selectIndexById(rowId) + 1;

        stringBuilder.append(FORMATE_3_ZERO.format(currentCount));

        sequnceDao.updateIndexById(currentCount, rowId);

        return stringBuilder.toString();
    }

    /**
     * Same read, increment and write as buildAlParamDistCode, applied to the item1 row.
     */
    public synchronized String buildPpParamDistCode() {
        StringBuilder stringBuilder = new StringBuilder();

        Long rowId = sequnItemRowIdMap.get(SequnItem.ITME_PPDISST_CODE);

        stringBuilder.append(FORMATE_YYMMDD.format(new Date()));

        Integer currentCount = sequnceDao.selectIndexById(rowId) + 1;

        stringBuilder.append(FORMATE_3_ZERO.format(currentCount));

        sequnceDao.updateIndexById(currentCount, rowId);

        return stringBuilder.toString();
    }

    /**
     * Same steps as buildAlParamDistCode, applied to the item2 row.
     */
    public synchronized String buildEcParamDistCode() {
        StringBuilder stringBuilder = new StringBuilder();

        Long rowId = sequnItemRowIdMap.get(SequnItem.ITME_ECDISST_CODE);

        stringBuilder.append(FORMATE_YYMMDD.format(new Date()));

        Integer currentCount = sequnceDao.selectIndexById(rowId) + 1;

        stringBuilder.append(FORMATE_3_ZERO.format(currentCount));

        sequnceDao.updateIndexById(currentCount, rowId);

        return stringBuilder.toString();
    }

    /**
     * Same steps as buildAlParamDistCode, applied to the item3 row.
     */
    public synchronized String buildPhParamDistCode() {
        StringBuilder stringBuilder = new StringBuilder();

        Long rowId = sequnItemRowIdMap.get(SequnItem.ITME_PHDISST_CODE);

        stringBuilder.append(FORMATE_YYMMDD.format(new Date()));

        Integer currentCount = sequnceDao.selectIndexById(rowId) + 1;

        stringBuilder.append(FORMATE_3_ZERO.format(currentCount));

        sequnceDao.updateIndexById(currentCount, rowId);

        return stringBuilder.toString();
    }

    private void initSequnceData() {

        List<Sequnce> sequnceList = sequnceDao.selectList();

        if (sequnceList == null || sequnceList.isEmpty()) {

            Field[] fields = SequnItem.class.getDeclaredFields();
            for (Field field : fields) {
                // An exact comparison, so only fields whose sole modifier is private qualify;
                // private static or private final fields are skipped.
                if (field.getModifiers() == Modifier.PRIVATE) {
                    String fieldName = field.getName();
                    Sequnce sequnce = new Sequnce();
                    sequnce.setItemName(fieldName);
                    sequnce.setSequnIndex(0);
                    sequnce.setResetType(Sequnce.RESET_TYPE_DAY);
                    sequnce.setActiveFlag(1);
                    sequnce.setCreateBy("sys");
                    sequnce.setCreateDate(new Date());
                    sequnce.setUpdateBy("sys");
                    sequnce.setUpdateDate(new Date());

                    sequnceDao.insert(sequnce);
                }
            }
        }
    }

    private void initMapData() {
        List<Sequnce> sequnceList = sequnceDao.selectList();
        for (Sequnce sequnce : sequnceList) {
            // If two active rows share a name, the later one in the list replaces the earlier.
            sequnItemRowIdMap.put(sequnce.getItemName(), sequnce.getRowId());
        }
    }
}
