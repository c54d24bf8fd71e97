/*
 * Holds public String constants. Every one except NO_ID has a value equal to its own name, so any
 * text holding a value can be searched for by that name. All values are distinct, which makes an
 * equality test identify exactly one constant. As compile-time constants, they are copied into
 * referencing classes when those are compiled, so a changed value takes effect there only after
 * recompiling them.
 */
package sr.xa2.commons.logging;

public class UseCaseConstant {

    /**
     * The six COMMON_ values carry neither the TWS_ nor the UC4_ prefix, which sets them apart
     * from the prefixed groups further down.
     */
    public static final String COMMON_SUBMIT_ACCEPTANCE = "COMMON_SUBMIT_ACCEPTANCE";
    public static final String COMMON_RETRIEVE_BY_USER = "COMMON_RETRIEVE_BY_USER";
    public static final String COMMON_QUERY_TO_SERVICE = "COMMON_QUERY_TO_SERVICE";
    public static final String COMMON_UI_SEARCH = "COMMON_UI_SEARCH";
    public static final String COMMON_JS_FIND = "COMMON_JS_FIND";
    public static final String COMMON_DELETE_LOGGING = "COMMON_DELETE_LOGGING";

    /**
     * These four have no group prefix at all. Each is still a plain string equal to its name.
     */
    public static final String WAITING_FOR_SCHEDULER_SLOT = "WAITING_FOR_SCHEDULER_SLOT";
    public static final String WAITING_IN_QUEUE = "WAITING_IN_QUEUE";
    public static final String LOCK_TASKS_THREAD = "LOCK_TASKS_THREAD";
    public static final String WAITING_JS_DB_LOCK = "WAITING_JS_DB_LOCK";

    /**
     * The TWS_SUBMISSION_ values extend TWS_SUBMISSION with a suffix, so a startsWith test on
     * TWS_SUBMISSION matches all five. Use equality to tell them apart.
     */
    public static final String TWS_SUBMISSION = "TWS_SUBMISSION";
    public static final String TWS_SUBMISSION_BY_SCHEDULE = "TWS_SUBMISSION_BY_SCHEDULE";
    public static final String TWS_SUBMISSION_BY_SCHEDULE_FIND_JS_AND_PREPARE_CLIENT = "TWS_SUBMISSION_BY_SCHEDULE_FIND_JS_AND_PREPARE_CLIENT";
    public static final String TWS_SUBMISSION_CHECK_ERROR = "TWS_SUBMISSION_CHECK_ERROR";
    public static final String TWS_SUBMISSION_UPDATE_STATUS_FROM_TWS = "TWS_SUBMISSION_UPDATE_STATUS_FROM_TWS";

    public static final String TWS_CANCEL_BY_USER = "TWS_CANCEL_BY_USER";
    public static final String TWS_CANCEL_JOB = "TWS_CANCEL_JOB";
    public static final String TWS_SYNC_FAILED_BY_SCHEDULE = "TWS_SYNC_FAILED_BY_SCHEDULE";
    public static final String TWS_SYNC_ACTIVE_BY_SCHEDULE = "TWS_SYNC_ACTIVE_BY_SCHEDULE";
    public static final String TWS_IMPORT_JS_TEMPLATE = "TWS_IMPORT_JS_TEMPLATE";
    public static final String TWS_FIND_JS_FOR_SUBMISSION = "TWS_FIND_JS_FOR_SUBMISSION";

    /**
     * UC4_SUBMISSION is likewise a prefix of UC4_SUBMISSION_SET_TO_ERROR.
     * UC4_CLIENT_INITIALISATION also shares the UC4_CLIENT_ prefix with the client block below, so
     * a prefix test on that group would catch it too.
     */
    public static final String UC4_CANCEL_JS_BY_USER = "UC4_CANCEL_JS_BY_USER";
    public static final String UC4_CANCEL_JOB_BY_USER = "UC4_CANCEL_JOB_BY_USER";
    public static final String UC4_FIND_JS_FOR_SUBMISSION = "UC4_FIND_JS_FOR_SUBMISSION";
    public static final String UC4_DEPENDS_ON_ACTIVE_JS = "UC4_DEPENDS_ON_ACTIVE_JS";
    public static final String UC4_FIND_JS_FOR_VERIFICATION = "UC4_FIND_JS_FOR_VERIFICATION";
    public static final String UC4_SUBMISSION = "UC4_SUBMISSION";
    public static final String UC4_SUBMISSION_SET_TO_ERROR = "UC4_SUBMISSION_SET_TO_ERROR";
    public static final String UC4_CLIENT_INITIALISATION = "UC4_CLIENT_INITIALISATION";
    public static final String UC4_IMPORT_JS_TEMPLATE = "UC4_IMPORT_JS_TEMPLATE";
    public static final String UC4_SYNC_BY_SCHEDULE_UPDATE_JS_STATUS = "UC4_SYNC_BY_SCHEDULE_UPDATE_JS_STATUS";
    public static final String UC4_SYNC_BY_SCHEDULE_UPDATE_JOB_STATUS = "UC4_SYNC_BY_SCHEDULE_UPDATE_JOB_STATUS";
    public static final String UC4_SYNC_BY_SCHEDULE_GET_FAILED_JS_ID = "UC4_SYNC_BY_SCHEDULE_GET_FAILED_JS_ID";
    public static final String UC4_SYNC_FAILED_BY_SCHEDULE_FIND_JS_ID = "UC4_SYNC_FAILED_BY_SCHEDULE_FIND_JS_ID";

    public static final String SCHEDULER_LOCKED = "SCHEDULER_LOCKED";


    public static final String SCHEDULER_NOT_FOUND = "SCHEDULER_NOT_FOUND";
    public static final String SCHEDULER_EXECUTION_ID = "SCHEDULER_EXECUTION_ID";
    public static final String SCHEDULER_STATUS_CHANGED = "SCHEDULER_STATUS_CHANGED";
    public static final String SCHEDULER_NOT_ERROR_STATUS = "SCHEDULER_NOT_ERROR_STATUS";
    public static final String SCHEDULER_SYSTEM_ERROR = "SCHEDULER_SYSTEM_ERROR";
    /**
     * A substring test for ERROR would match SCHEDULER_SYSTEM_ERROR, SCHEDULER_NOT_ERROR_STATUS,
     * TWS_SUBMISSION_CHECK_ERROR and UC4_SUBMISSION_SET_TO_ERROR as well as this one.
     */
    public static final String SCHEDULER_ERROR = "SCHEDULER_ERROR";
    public static final String DB_ROWS_DELETED = "DB_ROWS_DELETED";

    public static final String DB_FOUND = "DB_FOUND";

    public static final String UC4_CLIENT_CONNECT = "UC4_CLIENT_CONNECT";
    /**
     * This is the only value that differs from its name: a single hyphen, which is distinct from
     * JmeterEvent.NA ("NA").
     */
    public static final String NO_ID = "-";

    public static final String UC4_CLIENT_GET_SERVER_LIST = "UC4_CLIENT_GET_SERVER_LIST";
    public static final String UC4_CLIENT_PING = "UC4_CLIENT_PING";
    public static final String UC4_CLIENT_GET_JOBPLAN_DETAILS = "UC4_CLIENT_GET_JOBPLAN_DETAILS";
    public static final String UC4_CLIENT_GET_TASK_DETAILS = "UC4_CLIENT_GET_TASK_DETAILS";
    public static final String UC4_CLIENT_GET_TASK_STATISTICS = "UC4_CLIENT_GET_TASK_STATISTICS";
    public static final String UC4_CLIENT_CANCEL = "UC4_CLIENT_CANCEL";
    public static final String UC4_CLIENT_SUBMIT = "UC4_CLIENT_SUBMIT";
    public static final String UC4_CLIENT_GET_OBJECT_DETAILS = "UC4_CLIENT_GET_OBJECT_DETAILS";
    public static final String UC4_CLIENT_CLOSE = "UC4_CLIENT_CLOSE";

    /**
     * These TWS_CLIENT_ values follow the same prefix scheme as the UC4_CLIENT_ values above.
     */
    public static final String TWS_CLIENT_SUBMIT_JS = "TWS_CLIENT_SUBMIT_JS";
    public static final String TWS_CLIENT_COMPLETE_JS = "TWS_CLIENT_COMPLETE_JS";
    public static final String TWS_CLIENT_CANCEL_JOB = "TWS_CLIENT_CANCEL_JOB";
    public static final String TWS_CLIENT_SUBMIT_JOB = "TWS_CLIENT_SUBMIT_JOB";
    public static final String TWS_CLIENT_FIND_BY_NAME = "TWS_CLIENT_FIND_BY_NAME";
    public static final String TWS_CLIENT_GET_PLAN_OBJECT = "TWS_CLIENT_GET_PLAN_OBJECT";

}
