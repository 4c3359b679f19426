/*
 * Calls the static text helpers and the message bean with fixed inputs and compares their exact
 * output. The calls cover time strings, pager HTML for first, middle and last pages, criteria,
 * query and update documents built from maps and entities, and messages looked up by locale text.
 */
package com.evdevex.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdevex.coreboot.base.pojo.BaseAlarm;
import com.evdevex.coreboot.util.MessageSourceUtil;
import com.evdevex.coreboot.util.MongoDBUtil;
import com.evdevex.coreboot.util.PaginationUtil;
import com.evdevex.coreboot.util.TimeUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bson.Document;
import org.bson.types.ObjectId;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Time and pagination text; MongoDB query and update building; messages from the
 * host's bundle.
 */
class TextUtilTest extends HostTestBase {

    @Autowired
    private MessageSourceUtil messageSourceUtil;

    @Test
    void parseTimePadsEachPart() {
        // Each part between colons is zero-padded to two digits, so 12:2:3 becomes 12:02:03. In
        // 1::123 the empty minute pads to 00, and the three-digit seconds part also comes back as
        // 00.
        assertEquals("12:02:03", TimeUtil.parseTime("12:2:3"));
        assertEquals("01:00:00", TimeUtil.parseTime("1::123"));
        // Input that yields a single part, such as 12: or 1230 with no colon, comes back without
        // padding, and null gives null.
        assertEquals("12", TimeUtil.parseTime("12:"));
        assertEquals("1230", TimeUtil.parseTime("1230"));
        assertNull(TimeUtil.parseTime(null));
    }

    @Test
    void simplePageHtml() {
        // Page 4 showing rows 61 to 80 means 20 rows per page, so 95 rows make 5 pages. Numbered
        // links run from 2 to 5, which leaves page 1 without a link.
        String middle = PaginationUtil.getSimplePageHTMLData(95L, 4);
        assertTrue(middle.contains("显示 61 / 80 共 95 条记录"));
        assertTrue(middle.contains("onclick='_simplePrev();'"));
        assertTrue(middle.contains("onclick='_simpleNext();'"));
        assertTrue(middle.contains("onclick='_simplePage(2);'"));
        assertTrue(middle.contains("onclick='_simplePage(5);'"));
        assertFalse(middle.contains("_simplePage(1)"));
        // The active item for page 4 carries data-dt-idx 3, one less than the page number, and it
        // has no onclick.
        assertTrue(middle.contains("page-item active m-1'><a href='#' aria-controls='datatable-list' data-dt-idx='3' tabindex='0' class='page-link'>4<"));

        // On page 5 the range ends at the total, 95, not at 100. Next is disabled and previous is
        // not.
        String last = PaginationUtil.getSimplePageHTMLData(95L, 5);
        assertTrue(last.contains("显示 81 / 95 共 95 条记录"));
        assertTrue(last.contains("next disabled"));
        assertFalse(last.contains("previous disabled"));

        // A null page is treated as page 1. With 15 rows there is only one page, so both buttons
        // are disabled and no onclick is written at all. The middle name replaces _simplePage in
        // the page links, so 45 rows on page 2 give go(3).
        String first = PaginationUtil.getSimplePageHTMLData(15L, null, "prev", "go", "next");
        assertTrue(first.contains("显示 1 / 15 共 15 条记录"));
        assertTrue(first.contains("previous disabled"));
        assertTrue(first.contains("next disabled"));
        assertFalse(first.contains("onclick"));
        assertTrue(PaginationUtil.getSimplePageHTMLData(45L, 2, "prev", "go", "next").contains("onclick='go(3);'"));
        // Zero rows give an empty string, not an empty pager.
        assertEquals("", PaginationUtil.getSimplePageHTMLData(0L, 1));
    }

    @Test
    void mongoQueriesAndUpdates() {
        Map<String, Object> entityMap = new LinkedHashMap<>();
        entityMap.put("hutId", 101L);
        entityMap.put("alarmCode", 12);
        Document criteria = MongoDBUtil.buildCriteriaByEntityMap(entityMap).getCriteriaObject();
        // activeFlag 1 joins every map-built criteria, and a null map gives that condition alone.
        assertEquals(new Document("activeFlag", 1).append("hutId", 101L).append("alarmCode", 12), criteria);
        assertEquals(criteria, MongoDBUtil.buildQueryByEntityMap(entityMap).getQueryObject());
        assertEquals(new Document("activeFlag", 1), MongoDBUtil.buildQueryByEntityMap(null).getQueryObject());
        ObjectId rowId = new ObjectId();
        // A row-id query holds only rowId, without the activeFlag condition.
        assertEquals(new Document("rowId", rowId), MongoDBUtil.buildQueryByRowId(rowId).getQueryObject());

        BaseAlarm alarm = new BaseAlarm();
        alarm.setRowId(5L);
        alarm.setHutId(101L);
        // Only rowId and hutId are set, yet $set also carries alarmCode and activeFlag, so fields
        // left unset are written too. rowId is left out, as is the class property, and a null
        // entity gives an empty update.
        Document set = (Document) MongoDBUtil.buildUpdate(alarm).getUpdateObject().get("$set");
        assertEquals(101L, set.get("hutId"));
        assertTrue(set.containsKey("alarmCode"));
        assertTrue(set.containsKey("activeFlag"));
        assertFalse(set.containsKey("rowId"));
        assertFalse(set.containsKey("class"));
        assertTrue(MongoDBUtil.buildUpdate(null).getUpdateObject().isEmpty());
    }

    @Test
    void messagesFromTheHostBundle() {
        assertEquals("已保存", messageSourceUtil.getMessage("coreboot.saved", "zh_CN"));
        assertEquals("Saved", messageSourceUtil.getMessage("coreboot.saved", "en_US"));
        // A null locale gives the same text as en_US.
        assertEquals("Saved", messageSourceUtil.getMessage("coreboot.saved", null));
    }
}
