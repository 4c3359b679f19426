/*
 * Reads and writes rows of HM_CORE.TB_ODS_PIG_HUT through CoreBootJDBCUtil, as a Spring
 * repository. Fixed SQL constants are chosen by an organ kind: kinds 1 to 4 pick the ORGAN_ID1 to
 * ORGAN_ID4 column, and kind 5 looks up the single hut by ORGAN_ID5. Every select keeps only rows
 * with ACTIVE_FLAG = 1. The dynamic page and count queries share one builder, so both apply the
 * same filter; values are bound as parameters, and only pattern-checked column names enter the SQL
 * text. Gate-code queries take their column from a static map keyed by system id, and batch
 * updates run on one connection per call and match rows by ORGAN_ID5.
 */
package com.evdevex.coreboot.base.dao;

import com.evdevex.coreboot.base.pojo.BasePigHut;
import com.evdevex.coreboot.util.CoreBootJDBCUtil;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.loong4.util.EntityUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("basePigHutDao")
public class BasePigHutDao {
    /**
     * Base for every full-row query. The ACTIVE_FLAG = 1 filter here carries into each constant
     * built from it, and the trailing space keeps an appended "AND ..." apart from the 1.
     */
    private static final String BASE_SElECT = "SELECT "
            + "*  FROM HM_CORE.TB_ODS_PIG_HUT WHERE ACTIVE_FLAG =1 ";

    /**
     * Shares the filter of BASE_SElECT, so selectCountByQueryMap counts exactly the rows that
     * selectPigHutListByQueryMap pages through for the same query map.
     */
    private static final String BASE_SELECT_COUNT = "SELECT " + "COUNT(*) FROM HM_CORE.TB_ODS_PIG_HUT WHERE ACTIVE_FLAG =1 ";

    private static final String SELECT_BY_ORGAN_ID5 = BASE_SElECT + "AND ORGAN_ID5 = ?";

    /**
     * The updates keyed by ORGAN_ID5 carry no ACTIVE_FLAG condition, so they also change rows that
     * the selects here never return.
     */
    private static final String UPDATE_IS_USE = "UPDATE HM_CORE.TB_ODS_PIG_HUT SET IS_USE =? WHERE ORGAN_ID5 = ?";

    private static final String UPDATE_PIGCOUNT_DAYSAGE = "UPDATE HM_CORE.TB_ODS_PIG_HUT SET PIG_COUNT = ?,DAYS_AGE = ? WHERE ORGAN_ID5 = ?";

    private static final String UPDATE_ISUSE_PIGCOUNT_DAYSAGE = "UPDATE HM_CORE.TB_ODS_PIG_HUT SET IS_USE =?,PIG_COUNT = ?,DAYS_AGE = ? WHERE ORGAN_ID5 = ?";

    // 根据猪舍id 更新猪舍的闸机编码
    private static final String UPDATE_CV_GATE_CODE = "UPDATE HM_CORE.TB_ODS_PIG_HUT SET CV_GATE_CODE =? WHERE ORGAN_ID5 = ?";

    private static final String UPDATE_WIDTH_HEIGHT_9900_SQL = "UPDATE HM_CORE.TB_ODS_PIG_HUT SET HAS_CEIL = ?,WIDTH = ?,HEIGHT1 = ?,HEIGHT2 = ?,UPDATE_DATE = ? WHERE ORGAN_ID5 = ?";

    /**
     * Matches by ROW_ID rather than ORGAN_ID5. updateById fills the nine placeholders in this
     * order.
     */
    private static final String UPDATE_SQL = "UPDATE HM_CORE.TB_ODS_PIG_HUT SET "
            + "HUT_TYPE = ?,HUT_CODE = ?,HUT_NAME = ?,DESIGN_NUM = ?,PIG_COUNT = ?,"
            + "DAYS_AGE = ?,IS_USE = ?,EC_GATE_CODE = ? WHERE ROW_ID =?";

    /**
     * Selects only the ORGAN_ID5 column, which the id-list methods read through selectIdList as a
     * List of Long.
     */
    private static final String SELECT_HUTID_BASE = "SELECT " + "ORGAN_ID5 FROM HM_CORE.TB_ODS_PIG_HUT WHERE ACTIVE_FLAG =1 ";

    private static final String SELECT_HUTID_BY_KIND1 = SELECT_HUTID_BASE + " AND ORGAN_ID1=?";

    private static final String SELECT_HUTID_BY_KIND2 = SELECT_HUTID_BASE + " AND ORGAN_ID2=?";

    private static final String SELECT_HUTID_BY_KIND3 = SELECT_HUTID_BASE + " AND ORGAN_ID3=?";

    private static final String SELECT_HUTID_BY_KIND4 = SELECT_HUTID_BASE + " AND ORGAN_ID4=?";

    private static final String SELECT_HUT_BY_HUTTYPE = BASE_SElECT + "AND HUT_TYPE=?";

    /**
     * In these combined filters HUT_TYPE comes first, so callers bind hutType before organId.
     */
    private static final String SELECT_HUT_BY_KIND1_AND_HUTYPE = BASE_SElECT + "AND HUT_TYPE=?" + " AND ORGAN_ID1=?";

    private static final String SELECT_HUT_BY_KIND2_AND_HUTYPE = BASE_SElECT + "AND HUT_TYPE=?" + " AND ORGAN_ID2=?";

    private static final String SELECT_HUT_BY_KIND3_AND_HUTYPE = BASE_SElECT + "AND HUT_TYPE=?" + " AND ORGAN_ID3=?";

    private static final String SELECT_HUT_BY_KIND4_AND_HUTYPE = BASE_SElECT + "AND HUT_TYPE=?" + " AND ORGAN_ID4=?";

    private static final String SELECT_HUT_BY_HUTTYPE_AND_PPDEIVE = BASE_SElECT + "AND HUT_TYPE=?" + " AND PP_DEVICE=?";

    /**
     * The placeholder order is HUT_TYPE, then PP_DEVICE, then the organ column, and the caller
     * binds hutType, ppDevice and organId to match.
     */
    private static final String SELECT_HUT_BY_KIND1_AND_HUTYPE_AND_PPDEIVE = BASE_SElECT + "AND HUT_TYPE=?" + " AND PP_DEVICE=?"
            + " AND ORGAN_ID1=?";

    private static final String SELECT_HUT_BY_KIND2_AND_HUTYPE_AND_PPDEIVE = BASE_SElECT + "AND HUT_TYPE=?" + " AND PP_DEVICE=?"
            + " AND ORGAN_ID2=?";

    private static final String SELECT_HUT_BY_KIND3_AND_HUTYPE_AND_PPDEIVE = BASE_SElECT + "AND HUT_TYPE=?" + " AND PP_DEVICE=?"
            + " AND ORGAN_ID3=?";

    private static final String SELECT_HUT_BY_KIND4_AND_HUTYPE_AND_PPDEIVE = BASE_SElECT + "AND HUT_TYPE=?" + " AND PP_DEVICE=?"
            + " AND ORGAN_ID4=?";

    private static final String SELECT_HUT_BY_KIND1 = BASE_SElECT + " AND ORGAN_ID1=?";

    private static final String SELECT_HUT_BY_KIND2 = BASE_SElECT + " AND ORGAN_ID2=?";

    private static final String SELECT_HUT_BY_KIND3 = BASE_SElECT + " AND ORGAN_ID3=?";

    private static final String SELECT_HUT_BY_KIND4 = BASE_SElECT + " AND ORGAN_ID4=?";

    /**
     * Accepts a plain identifier that may contain dots: a letter or underscore, followed by
     * letters, digits, underscores or dots. "HUT_TYPE" and "t.HUT_TYPE" pass, while "HUT TYPE",
     * "1ROW" or anything with quotes or semicolons fails.
     */
    private static final Pattern COLUMN_NAME_PATTERN = Pattern.compile("^[A-Za-z_][A-Za-z0-9_.]*$");

    @Autowired
    private CoreBootJDBCUtil coreBootJDBCUtil;

    // 系统id 与猪舍闸机编码列的对应关系
    private static Map<Integer, String> sytemIdGateCodeColumnMap = new HashMap<>();

    static {
        // Ten entries, for ids 7 to 17 with 15 absent. These values are the only column names the
        // gate-code queries concatenate into SQL, and an unmapped id such as 15 gets null from
        // get.
        sytemIdGateCodeColumnMap.put(7, "EC_GATE_CODE");
        sytemIdGateCodeColumnMap.put(8, "ED_GATE_CODE");
        sytemIdGateCodeColumnMap.put(9, "HD_GATE_CODE");
        sytemIdGateCodeColumnMap.put(10, "SP_GATE_CODE");
        sytemIdGateCodeColumnMap.put(11, "PP_GATE_CODE");
        sytemIdGateCodeColumnMap.put(12, "TW_GATE_CODE");
        sytemIdGateCodeColumnMap.put(13, "EF_GATE_CODE");
        sytemIdGateCodeColumnMap.put(14, "CV_GATE_CODE");
        sytemIdGateCodeColumnMap.put(16, "AL_GATE_CODE");
        sytemIdGateCodeColumnMap.put(17, "SS_GATE_CODE");
    }

    private static final String SELECT_COUNT_BY_ORGANKIND_AND_ORGANID1 = "SELECT COUNT(ROW_ID) FROM HM_CORE.TB_ODS_PIG_HUT WHERE ACTIVE_FLAG =1 AND ORGAN_ID1=?";

    private static final String SELECT_COUNT_BY_ORGANKIND_AND_ORGANID2 = "SELECT COUNT(ROW_ID) FROM HM_CORE.TB_ODS_PIG_HUT WHERE ACTIVE_FLAG =1 AND ORGAN_ID2=?";

    private static final String SELECT_COUNT_BY_ORGANKIND_AND_ORGANID3 = "SELECT COUNT(ROW_ID) FROM HM_CORE.TB_ODS_PIG_HUT WHERE ACTIVE_FLAG =1 AND ORGAN_ID3=?";

    private static final String SELECT_COUNT_BY_ORGANKIND_AND_ORGANID4 = "SELECT COUNT(ROW_ID) FROM HM_CORE.TB_ODS_PIG_HUT WHERE ACTIVE_FLAG =1 AND ORGAN_ID4=?";

    /**
     * 根据组织分类和id 查询猪舍的个数
     */
    public Integer selectCountByOrganKindAndId(Integer organKind, Long organId) {
        // Kinds 1 to 4 choose the count over ORGAN_ID1 to ORGAN_ID4; no statement is chosen for
        // any other kind, including 5. Because the switch unboxes the Integer, a null organKind
        // throws NullPointerException.
        String select_count_sql = null;
        switch (organKind) {
            case 1:
                select_count_sql = SELECT_COUNT_BY_ORGANKIND_AND_ORGANID1;
                break;
            case 2:
                select_count_sql = SELECT_COUNT_BY_ORGANKIND_AND_ORGANID2;
                break;
            case 3:
                select_count_sql = SELECT_COUNT_BY_ORGANKIND_AND_ORGANID3;
                break;
            case 4:
                select_count_sql = SELECT_COUNT_BY_ORGANKIND_AND_ORGANID4;
                break;
            default:
                break;
        }
        // organId binds the single placeholder. For kind 2 and organId 42, the query counts active
        // huts whose ORGAN_ID2 is 42.
        return coreBootJDBCUtil.selectOne(Integer.class, select_count_sql, organId);
    }

    public List<String> selectGateCodeListBySystemId(Integer systemId) {
        String gateCodeColumn = sytemIdGateCodeColumnMap.get(systemId);
        if (gateCodeColumn != null) {
            // The column comes from the map and never from the caller, so this concatenation can
            // only insert one of the mapped names.
            StringBuilder sqlBuilder = new StringBuilder();
            // Example: system id 14 yields SELECT DISTINCT(CV_GATE_CODE)FROM ... AND CV_GATE_CODE
            // IS NOT NULL, which gives one entry per distinct gate code among active huts.
            sqlBuilder.append("SELECT DISTINCT(").append(gateCodeColumn).append(
                    ")FROM HM_CORE.TB_ODS_PIG_HUT WHERE ACTIVE_FLAG =1 AND ").append(gateCodeColumn).append("  IS NOT NULL");
            return coreBootJDBCUtil.selectList(String.class, sqlBuilder.toString());
        }
        // An unmapped system id returns null rather than an empty list, so callers must check for
        // null.
        return null;
    }

    public List<BasePigHut> selectListBySystemId(Integer systemId) {
        String gateCodeColumn = sytemIdGateCodeColumnMap.get(systemId);
        if (gateCodeColumn != null) {
            StringBuilder sqlBuilder = new StringBuilder(BASE_SElECT);
            // For a mapped id, the result holds every active hut that has a value in that system's
            // gate column. For example, id 7 keeps rows with EC_GATE_CODE set.
            sqlBuilder.append(" AND ").append(gateCodeColumn).append(" IS NOT NULL ");
            return coreBootJDBCUtil.selectList(BasePigHut.class, sqlBuilder.toString());
        }
        return null;
    }

    public List<BasePigHut> selectPigHutListByQueryMap(Map<String, Object> queryMap, Integer firstResult, Integer maxResult) {
        List<Object> params = new ArrayList<>();
        String selectListSQL = buildBaseSQLByQueryMap(BASE_SElECT, queryMap, params);
        // The offset and row count are concatenated in the LIMIT offset,count form, not bound.
        // firstResult 20 and maxResult 10 give " LIMIT 20,10", which returns rows 21 to 30 of the
        // filtered set.
        selectListSQL += " LIMIT " + firstResult + "," + maxResult;
        return coreBootJDBCUtil.selectList(BasePigHut.class, selectListSQL, params.toArray());
    }

    public Long selectCountByQueryMap(Map<String, Object> queryMap) {
        List<Object> params = new ArrayList<>();
        String selectCountSQL = buildBaseSQLByQueryMap(BASE_SELECT_COUNT, queryMap, params);
        return coreBootJDBCUtil.selectOne(Long.class, selectCountSQL, params.toArray());
    }

    /**
     * Appends to baseSelect and fills params in the same order as the ? marks it writes: first an
     * optional IN clause, then one equality for each non-null map entry. A null queryMap leaves
     * baseSelect unchanged and params empty.
     */
    private String buildBaseSQLByQueryMap(String baseSelect, Map<String, Object> queryMap, List<Object> params) {
        StringBuilder stringBuilder = new StringBuilder(baseSelect);

        if (queryMap != null) {
            // Any non-null IS_IN value turns on the IN filter. IN_FIELD and IN_VALUE must then be
            // present, because toString on a missing one throws NullPointerException.
            if (queryMap.get("IS_IN") != null) {
                String inField = queryMap.get("IN_FIELD").toString();
                String inVal = queryMap.get("IN_VALUE").toString();
                // These three keys are removed from a copy of the caller's map so the loop below
                // does not bind them as columns, and a map reused for the count keeps its filter.
                queryMap = new HashMap<>(queryMap);
                queryMap.remove("IS_IN");
                queryMap.remove("IN_FIELD");
                queryMap.remove("IN_VALUE");
                // IN_FIELD is a property name converted by EntityUtil.property2Column, and the
                // converted name must pass checkColumnName before it enters the SQL.
                stringBuilder.append(" AND ").append(checkColumnName(EntityUtil.property2Column(inField)))
                        .append(" IN(");
                // Example: IN_VALUE "3, 5,7" splits into three parts, which are trimmed to "3",
                // "5" and "7". This gives IN(?,?,?) with three string parameters, and a value with
                // no comma gives IN(?).
                String[] inValues = inVal.split(",");
                for (int i = 0; i < inValues.length; i++) {
                    if (i > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append("?");
                    params.add(inValues[i].trim());
                }
                stringBuilder.append(")");
            }
            // Each remaining key is used as a column name as it stands, with no property
            // conversion, and entries with null values add nothing. For example, {"HUT_TYPE": 2,
            // "IS_USE": null} adds " AND HUT_TYPE = ?" and the single parameter 2. The clause and
            // params are added in one pass over keySet, so their orders agree whatever order the
            // map yields.
            for (String key : queryMap.keySet()) {
                Object queryVal = queryMap.get(key);
                if (queryVal != null) {
                    stringBuilder.append(" AND ").append(checkColumnName(key)).append(" = ?");
                    params.add(queryVal);
                }
            }
        }

        return stringBuilder.toString();
    }

    private static String checkColumnName(String column) {
        // Throws before any SQL runs, so one bad key in the query map fails the whole query
        // instead of being skipped. A null name is rejected as well.
        if (column == null || !COLUMN_NAME_PATTERN.matcher(column).matches()) {
            throw new IllegalArgumentException("Invalid column name: " + column);
        }
        return column;
    }

    public List<BasePigHut> selectPigHutListByKindAndOrganId(Integer organKind, Long organId) {
        List<BasePigHut> pigHutList = null;
        // Unboxing in the switch makes a null organKind throw NullPointerException. Kinds outside
        // 1 to 5 leave the result null.
        switch (organKind) {
            case 1:
                pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_KIND1, organId);
                break;
            case 2:
                pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_KIND2, organId);
                break;
            case 3:
                pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_KIND3, organId);
                break;
            case 4:
                pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_KIND4, organId);
                break;
            // Kind 5 always gives a one-element list that holds whatever selectByOrganId5 returns
            // for that ORGAN_ID5.
            case 5:
                pigHutList = new ArrayList<>();
                BasePigHut basePigHut = this.selectByOrganId5(organId);
                pigHutList.add(basePigHut);
                break;
            default:
                break;
        }
        return pigHutList;
    }

    public List<BasePigHut> selectPigHutListByKindAndOrganIdAndHutType(Integer organKind, Long organId, Integer hutType) {
        List<BasePigHut> pigHutList = null;
        // Only four null patterns have a branch: all three null, only hutType set, kind and id set
        // without hutType, or all three set. Any other mix, such as organKind without organId,
        // returns null.
        if (organKind == null && organId == null && hutType == null) {
            pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, BASE_SElECT);
        } else if (organKind == null && organId == null && hutType != null) {
            pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_HUTTYPE, hutType);
        } else if (organKind != null && organId != null && hutType == null) {
            switch (organKind) {
                case 1:
                    pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_KIND1, organId);
                    break;
                case 2:
                    pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_KIND2, organId);
                    break;
                case 3:
                    pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_KIND3, organId);
                    break;
                case 4:
                    pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_KIND4, organId);
                    break;
                case 5:
                    pigHutList = new ArrayList<>();
                    BasePigHut basePigHut = this.selectByOrganId5(organId);
                    pigHutList.add(basePigHut);
                    break;
                default:
                    break;
            }
        } else if (organKind != null && organId != null && hutType != null) {
            switch (organKind) {
                case 1:
                    pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_KIND1_AND_HUTYPE, hutType, organId);
                    break;
                case 2:
                    pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_KIND2_AND_HUTYPE, hutType, organId);
                    break;
                case 3:
                    pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_KIND3_AND_HUTYPE, hutType, organId);
                    break;
                case 4:
                    pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_KIND4_AND_HUTYPE, hutType, organId);
                    break;
                // hutType is not applied for kind 5, which returns the hut with that ORGAN_ID5
                // whatever its HUT_TYPE.
                case 5:
                    pigHutList = new ArrayList<>();
                    BasePigHut basePigHut = this.selectByOrganId5(organId);
                    pigHutList.add(basePigHut);
                    break;
                default:
                    break;
            }
        }
        return pigHutList;
    }

    public List<BasePigHut> selectPigHutListByKindAndOrganIdAndHutTypeAndPpDevice(Integer organKind, Long organId, Integer hutType,
            Integer ppDevice) {
        List<BasePigHut> pigHutList = null;
        // Uses the same kind dispatch as the methods above, but with no null-pattern branches, so
        // a null organKind throws NullPointerException here.
        switch (organKind) {
            case 1:
                pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_KIND1_AND_HUTYPE_AND_PPDEIVE, hutType, ppDevice,
                        organId);
                break;
            case 2:
                pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_KIND2_AND_HUTYPE_AND_PPDEIVE, hutType, ppDevice,
                        organId);
                break;
            case 3:
                pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_KIND3_AND_HUTYPE_AND_PPDEIVE, hutType, ppDevice,
                        organId);
                break;
            case 4:
                pigHutList = coreBootJDBCUtil.selectList(BasePigHut.class, SELECT_HUT_BY_KIND4_AND_HUTYPE_AND_PPDEIVE, hutType, ppDevice,
                        organId);
                break;
            // For kind 5, both hutType and ppDevice are ignored and only ORGAN_ID5 decides the
            // result.
            case 5:
                pigHutList = new ArrayList<>();
                BasePigHut basePigHut = this.selectByOrganId5(organId);
                pigHutList.add(basePigHut);
                break;
            default:
                break;
        }
        return pigHutList;
    }

    /**
     * Returns the ORGAN_ID5 of every active hut.
     */
    public List<Long> selectHutIdList() {
        return coreBootJDBCUtil.selectIdList(SELECT_HUTID_BASE);
    }

    public List<Long> selectHutIdListByKindAndOrganId(Integer organKind, Long organId) {
        List<Long> hutIdList = null;
        // Only kinds 1 to 4 are handled here; kind 5, or any other kind, returns null.
        switch (organKind) {
            case 1:
                hutIdList = coreBootJDBCUtil.selectIdList(SELECT_HUTID_BY_KIND1, organId);
                break;
            case 2:
                hutIdList = coreBootJDBCUtil.selectIdList(SELECT_HUTID_BY_KIND2, organId);
                break;
            case 3:
                hutIdList = coreBootJDBCUtil.selectIdList(SELECT_HUTID_BY_KIND3, organId);
                break;
            case 4:
                hutIdList = coreBootJDBCUtil.selectIdList(SELECT_HUTID_BY_KIND4, organId);
                break;
            default:
                break;
        }
        return hutIdList;
    }

    // 获取所有的HUT_ID
    public List<Long> selectAllIdList() {
        // Runs the same query as selectHutIdList, so the values are ORGAN_ID5 of active huts.
        return coreBootJDBCUtil.selectIdList(SELECT_HUTID_BASE);
    }

    // 更新猪舍信息
    public int updateById(BasePigHut basePigHut) {
        // The argument order follows the nine placeholders of UPDATE_SQL, with getRowId last for
        // the WHERE clause. Of the gate columns, only EC_GATE_CODE is written.
        return coreBootJDBCUtil.executeUpdate(UPDATE_SQL, basePigHut.getHutType(), basePigHut.getHutCode(), basePigHut.getHutName(),
                basePigHut.getDesignNum(), basePigHut.getPigCount(), basePigHut.getDaysAge(), basePigHut.getIsUse(),
                basePigHut.getEcGateCode(), basePigHut.getRowId());
    }

    // 批量更新猪舍的限高和长宽
    public int updateBatch9900WidthHeight(List<BasePigHut> updateBatchList) {
        // One connection and one statement hold the whole batch, with one entry per hut keyed by
        // ORGAN_ID5. The result is the number of batched statements, not rows changed. An empty
        // list gives 0, and so does a null connection; an SQLException reaches the caller. The
        // finally block closes the resources on every path, including the return inside try.
        int result = 0;
        Connection connection = coreBootJDBCUtil.getConnection();
        PreparedStatement preparedStatement = null;
        if (connection != null) {
            try {
                preparedStatement = connection.prepareStatement(UPDATE_WIDTH_HEIGHT_9900_SQL);
                for (BasePigHut basePigHut : updateBatchList) {
                    preparedStatement.setInt(1, basePigHut.getHasCeil());
                    preparedStatement.setFloat(2, basePigHut.getWidth());
                    preparedStatement.setFloat(3, basePigHut.getHeight1());
                    preparedStatement.setFloat(4, basePigHut.getHeight2());
                    // The value from getUpdateDate is read through getTime and wrapped in
                    // java.sql.Date, which setDate binds as an SQL DATE value.
                    preparedStatement.setDate(5, new Date(basePigHut.getUpdateDate().getTime()));
                    preparedStatement.setLong(6, basePigHut.getOrganId5());
                    preparedStatement.addBatch();
                }
                return preparedStatement.executeBatch().length;
            } catch (SQLException e) {
                throw new RuntimeException(e);
            } finally {
                coreBootJDBCUtil.close(connection, preparedStatement, null);
            }
        }
        return result;
    }

    // 获得所有的pig hut
    public List<BasePigHut> selectAllList() {
        // Returns every active hut with no paging.
        return coreBootJDBCUtil.selectList(BasePigHut.class, BASE_SElECT);
    }

    // 根据id 查询猪舍
    public BasePigHut selectByOrganId5(Long oranId5) {
        // Binds oranId5 to ORGAN_ID5, so only an active hut with that id is found.
        return coreBootJDBCUtil.selectOne(BasePigHut.class, SELECT_BY_ORGAN_ID5, oranId5);
    }

    // 批量更新猪舍使用状态、存栏和日龄
    public int updateBatchIsUseAndPigCountAndDaysAge(List<BasePigHut> updateBatchList) {
        // Follows the same single-connection batch scheme as the width and height update. For each
        // hut it binds IS_USE, PIG_COUNT and DAYS_AGE, then ORGAN_ID5 for the WHERE clause,
        // matching the placeholder order of UPDATE_ISUSE_PIGCOUNT_DAYSAGE.
        int result = 0;
        Connection connection = coreBootJDBCUtil.getConnection();
        PreparedStatement preparedStatement = null;
        if (connection != null) {
            try {
                preparedStatement = connection.prepareStatement(UPDATE_ISUSE_PIGCOUNT_DAYSAGE);
                for (BasePigHut basePigHut : updateBatchList) {
                    preparedStatement.setInt(1, basePigHut.getIsUse());
                    preparedStatement.setInt(2, basePigHut.getPigCount());
                    preparedStatement.setInt(3, basePigHut.getDaysAge());
                    preparedStatement.setLong(4, basePigHut.getOrganId5());
                    preparedStatement.addBatch();
                }
                return preparedStatement.executeBatch().length;
            } catch (SQLException e) {
                throw new RuntimeException(e);
            } finally {
                coreBootJDBCUtil.close(connection, preparedStatement, null);
            }
        }
        return result;
    }

    public int updateBatchIsUse(List<BasePigHut> updateBatchList) {
        // Batches one IS_USE change per hut, keyed by ORGAN_ID5. It returns the number of batched
        // statements, or 0 for an empty list or a null connection.
        int result = 0;
        Connection connection = coreBootJDBCUtil.getConnection();
        PreparedStatement preparedStatement = null;
        if (connection != null) {
            try {
                preparedStatement = connection.prepareStatement(UPDATE_IS_USE);
                for (BasePigHut basePigHut : updateBatchList) {
                    preparedStatement.setInt(1, basePigHut.getIsUse());
                    preparedStatement.setLong(2, basePigHut.getOrganId5());
                    preparedStatement.addBatch();
                }
                return preparedStatement.executeBatch().length;
            } catch (SQLException e) {
                throw new RuntimeException(e);
            } finally {
                coreBootJDBCUtil.close(connection, preparedStatement, null);
            }
        }
        return result;
    }

    // 批量更新猪舍的存栏和日龄
    public int updateBatchPigCountAndAges(List<BasePigHut> updatePigHutList) {
        // Binds PIG_COUNT, DAYS_AGE and then ORGAN_ID5. IS_USE keeps its current value, unlike in
        // updateBatchIsUseAndPigCountAndDaysAge.
        int result = 0;
        Connection connection = coreBootJDBCUtil.getConnection();
        PreparedStatement preparedStatement = null;
        if (connection != null) {
            try {
                preparedStatement = connection.prepareStatement(UPDATE_PIGCOUNT_DAYSAGE);
                for (BasePigHut basePigHut : updatePigHutList) {
                    preparedStatement.setInt(1, basePigHut.getPigCount());
                    preparedStatement.setInt(2, basePigHut.getDaysAge());
                    preparedStatement.setLong(3, basePigHut.getOrganId5());
                    preparedStatement.addBatch();
                }
                return preparedStatement.executeBatch().length;
            } catch (SQLException e) {
                throw new RuntimeException(e);
            } finally {
                coreBootJDBCUtil.close(connection, preparedStatement, null);
            }
        }
        return result;
    }

    public int updateGateCode4Cvts(String cvGateCode, Long organId5) {
        // Writes CV_GATE_CODE, the column mapped to system id 14. While the hut is active, a
        // non-null code puts it in selectListBySystemId(14) and puts its code in
        // selectGateCodeListBySystemId(14).
        return coreBootJDBCUtil.executeUpdate(UPDATE_CV_GATE_CODE, cvGateCode, organId5);
    }

}
