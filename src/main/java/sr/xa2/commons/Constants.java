/*
 * Holds shared constant values: name-matching patterns, lookup keys for configuration entries and
 * messages, environment code strings and the Y/N flag strings, plus two helpers that test a string
 * against those flags. The class is abstract, so it cannot be instantiated directly, and every
 * member is static. EnvironmentUtil reads WAS_ENVIRONMENT_KEY, the XA2_ and UC4_ code strings and
 * UC4_ENGINES from here, so renaming or changing those values changes what that class accepts and
 * returns.
 */
package sr.xa2.commons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Collection of useful constants
 *
 */
public abstract class Constants {
	/**
	 * Matches a name whose first three characters are uppercase letters or digits followed by a
	 * dot, e.g. "AB1.RUN" matches while "ab1.RUN" and "AB12.RUN" do not; because of the ^ anchor
	 * and the trailing .*, find() and matches() give the same answer.
	 */
	public static final Pattern UC4_JSTNAME = Pattern.compile("^[A-Z0-9]{3}[.].*");
	/**
	 * Matches when the second to fourth characters are uppercase letters or digits, whatever the
	 * first one is, e.g. "XAB1" and "$ABC.RUN" match but "ABC.RUN" does not, since its fourth
	 * character is a dot.
	 */
	public static final Pattern TWS_JSTNAME = Pattern.compile("^.[A-Z0-9]{3}.*");

	public static final String NULL_PREFIX = "000";
	/**
	 * Boxed Long values: compare them with equals, because == between Long objects is only
	 * reliable inside the cached range -128 to 127, and 1000 and 2000 lie outside it.
	 */
	public static final Long TWS_ID = Long.valueOf(1000L);
	public static final Long UC4_ID = Long.valueOf(2000L);

	public static final String DEFAULT_EXECUTION_USER = "tecxa2d0";
	/**
	 * Name of the JVM system property read by EnvironmentUtil.getCurrentEnvironment; its value
	 * must be the exact name of an Environment constant.
	 */
	public static final String WAS_ENVIRONMENT_KEY = "com.swissre.environment.name";

	public static final Integer JOB_NAME_MAX_LENGTH = Integer.valueOf(8);

	/**
	 * Format templates with one %s slot for the attribute name, e.g. String.format(MSG_NOT_BLANK,
	 * "name") yields "Attribute 'name' must not be null or empty".
	 */
	public static final String MSG_NOT_NULL = "Attribute '%s' must no be null";
	public static final String MSG_NOT_BLANK = "Attribute '%s' must not be null or empty";

	/**
	 * These are entry names to look up, not the values themselves, so changing one breaks every
	 * lookup that uses it unless the stored entry is renamed too.
	 */
	public static final String JOBSTREAM_NAME = "jobstream.name";
	public static final String JOBSTREAM_ID = "jobstream.id";

	public static final String APPLICATION_URL = "application.url";

	// mail-specific configuration entries
	public static final String MAIL_FROM_USER = "mail.from.user";
	public static final String MAIL_SUBJECT = "mail.default.subject";
	public static final String MAIL_TEXT = "mail.default.text";

	// configurable parameters
	public static final String MAX_RECORDS_PER_QUERY = "maximum.records.per.query";
	/**
	 * The unit of each setting (count, hours or days) is carried only in the key text, and no
	 * default value is defined here.
	 */
	public static final String MAX_ACTIVE_JOBSTREAMS = "maximum.active.jobstreams";
	public static final String MAX_ACTIVE_JST_PER_USER = "maximum.active.jobstreams.per.user";
	public static final String LATEST_EXECUTION_DELAY = "latest.execution.delay.in.hours";
	public static final String CREATE_HISTORY_NUMBER_OF_DAYS = "create.history.number.of.days";
	public static final String DELETE_HISTORY_NUMBER_OF_DAYS = "delete.history.number.of.days";
	public static final String DELETE_LOGGING_NUMBER_OF_DAYS = "delete.logging.number.of.days";

	public static final String EXECUTION_USER = "execution.user";

	// snow & groups
	public static final String SNOW_URL = "snow.url";
	public static final String SNOW_EBM_GROUP = "snow.ebm.group";
	public static final String SNOW_MAIL_L2 = "snow.mail.L2";
	public static final String AUTHORIZATION_GROUP = "authorization.group";

	// tws-specific
	@Deprecated
	public static final String TWS_START_TIME_ADJUSTMENT = "tws.start.time.adjustment";
	@Deprecated
	public static final String TWS_MAX_TIME_DIFFERENCE = "tws.maximum.time.difference";

	// message keys
	public static final String REQ_SUBMIT_NOT_ALLOWED = "sr_xa2.req_submit_not_allowed";
	public static final String REQ_CANCEL_NOT_ALLOWED = "sr_xa2.req_cancel_not_allowed";
	public static final String REQ_RETRIEVE_NOT_ALLOWED = "sr_xa2.req_retrieve_not_allowed";
	public static final String REQ_CANCEL_JOB_NOT_ALLOWED = "sr_xa2.req_cancel_job_not_allowed";
	public static final String REQ_RETRIEVE_TEMPLATE_NOT_ALLOWED = "sr_xa2.req_retrieve_template_not_allowed";
	public static final String PARAM_MUST_NOT_BE_EMPTY = "sr_xa2.param_must_not_be_empty";
	public static final String PARAM_MUST_NOT_BE_NULL = "sr_xa2.param_must_not_be_null";
	public static final String CLASS_INITIALIZED = "sr_xa2.class_initialized";

	/**
	 * The prefix sr_xa2. or sr_xa2_ejb. is part of each message key; CustomResourceBundle.format
	 * resolves such keys and returns a placeholder text instead of throwing when a key is missing
	 * from the bundle.
	 */
	public static final String JST_NOT_FOUND = "sr_xa2.jst_not_found";
	public static final String INVALID_REQ_SUBMIT = "sr_xa2.invalid_req_submit";
	public static final String INVALID_JST = "sr_xa2.invalid_jst";
	public static final String INVALID_JST_JOBS = "sr_xa2.invalid_jst_jobs";
	public static final String INVALID_JST_NAME = "sr_xa2.invalid_jst_name";
	public static final String INVALID_JST_PROJECT = "sr_xa2.invalid_jst_project";
	public static final String INVALID_JST_TYPE = "sr_xa2.invalid_jst_type";
	public static final String INVALID_JST_TSCHEDULER = "sr_xa2.invalid_jst_tscheduler";
	public static final String INVALID_JST_SUBMITTER = "sr_xa2.invalid_jst_submitter";
	public static final String INVALID_JST_VAR_NAME = "sr_xa2.invalid_jst_var_name";
	public static final String INVALID_JST_VAR_NAME_REPEATED = "sr_xa2.invalid_jst_var_name_repeated";
	public static final String INVALID_JST_DEPENDENCY_ID = "sr_xa2.invalid_jst_dependency_id";
	public static final String INVALID_JOB_NAME = "sr_xa2.invalid_job_name";
	public static final String INVALID_JOB_NUMBER = "sr_xa2.invalid_job_number";
	public static final String INVALID_REQ_RETRIEVE = "sr_xa2.invalid_req_retrieve";
	public static final String INVALID_JST_ID = "sr_xa2.invalid_jst_id";
	public static final String INVALID_REQ_QUERY = "sr_xa2.invalid_req_query";
	public static final String INVALID_QRY_CRITERIA_TYPE = "sr_xa2.invalid_qry_criteria_type";
	public static final String INVALID_QRY_CRITERIA = "sr_xa2.invalid_qry_criteria";
	public static final String INVALID_REQ_CANCEL = "sr_xa2.invalid_req_cancel";
	public static final String INVALID_REQ_CANCEL_JOB = "sr_xa2.invalid_req_cancel_job";

	public static final String INVALID_JOB_PARAM_NAME = "sr_xa2.invalid_job_param_name";
	public static final String INVALID_JOB_PARAM_REPEATED = "sr_xa2.invalid_job_param_repeated";
	public static final String INVALID_JOB_NAME_PARAM_LENGTH = "sr_xa2.invalid_job_name_param_length";
	public static final String INVALID_JOB_PROP_NAME = "sr_xa2.invalid_job_prop_name";
	public static final String INVALID_JOB_PROP_REPEATED = "sr_xa2.invalid_job_prop_repeated";
	public static final String INVALID_JOB_PROMPT_SET = "sr_xa2.invalid_job_prompt_set";
	public static final String INVALID_JOB_RES_NAME = "sr_xa2.invalid_job_res_name";
	public static final String INVALID_JOB_RES_REPEATED = "sr_xa2.invalid_job_res_repeated";
	public static final String INVALID_JOB_RES_UNKNOWN = "sr_xa2.invalid_job_res_unknown";
	public static final String INVALID_JOB_RES_TYPE = "sr_xa2.invalid_job_res_type";
	public static final String INVALID_JOB_RES_VALUE = "sr_xa2.invalid_job_res_value";
	public static final String INVALID_JOB_RES_QUANTITY = "sr_xa2.invalid_job_res_quantity";

	public static final String INVALID_REQ_GET_JST_TEMPLATE = "sr_xa2.invalid_req_get_jst_template";

	public static final String EJB_INVALID_PARAMETER = "sr_xa2_ejb.invalid_parameter";
	public static final String EJB_INVALID_MEMBER = "sr_xa2_ejb.invalid_member";
	public static final String EJB_INVALID_JST_DEPENDENCY_ID = "sr_xa2_ejb.invalid_jst_dependency_id";
	public static final String EJB_INVALID_JOB_NAME_AND_PREFIX = "sr_xa2_ejb.invalid_job_name_and_prefix";
	public static final String EJB_INVALID_JST_NAME_AND_PREFIX = "sr_xa2_ejb.invalid_jst_name_and_prefix";
	public static final String EJB_JST_TYPE_DO_NOT_MATCH = "sr_xa2_ejb.jst_type_do_not_match";
	public static final String EJB_TARGET_SCHEDULE_DISABLED = "sr_xa2_ejb.target_schedule_disabled";
	public static final String EJB_EXECUTION_DELAY_EXCEEDED = "sr_xa2_ejb.execution_delay_exceeded";
	/**
	 * Constant name and key text differ here (job name length versus jobstream_jobs_length), so
	 * trace a message by its key string, not by the constant name.
	 */
	public static final String EJB_JOB_NAME_LENGTH_EXCEEDED = "sr_xa2_ejb.jobstream_jobs_length_exceeded";
	public static final String EJB_MAXIMUM_NUMBER_JST_EXCEEDED = "sr_xa2_ejb.maximum_number_of_jst_exceeded";
	public static final String EJB_MAXIMUM_NUMBER_JST_PER_USER_EXCEEDED = "sr_xa2_ejb.maximum_number_of_jst_per_user_exceeded";
	public static final String EJB_INVALID_JOB_DEPENDENCY = "sr_xa2_ejb.invalid_job_dependency";
	public static final String EJB_INVALID_JOB_NUMBER = "sr_xa2_ejb.invalid_job_number";
	public static final String EJB_INVALID_JOB_NAME = "sr_xa2_ejb.invalid_job_name";
	public static final String EJB_MODEL_TMPL_NOT_EXIST = "sr_xa2_ejb.model_template_do_not_exist";
	public static final String EJB_MODEL_TMPL_NOT_DEFINED = "sr_xa2_ejb.model_tmpl_not_defined";
	public static final String EJB_JOBSTREAM_WITHOUT_JOBS = "sr_xa2_ejb.jobstream_without_jobs";

	/**
	 * These two are message keys, unlike MAIL_SUBJECT and MAIL_TEXT above, which are configuration
	 * entry names.
	 */
	public static final String MAIL_DEFAULT_SUBJECT = "sr_xa2.mail_default_subject";
	public static final String MAIL_DEFAULT_MSGTEXT = "sr_xa2.mail_default_message_text";

	public static final String EJB_INVALID_PROMPTSET = "sr_xa2_ejb.invalid_promptset";
	public static final String EJB_INVALID_VARIABLETABLE = "sr_xa2_ejb.invalid_variabletable";
	/**
	 * EJB_INVALID_VARIABLE maps to the key ending in variablename.
	 */
	public static final String EJB_INVALID_VARIABLE = "sr_xa2_ejb.invalid_variablename";
	/**
	 * Values of Yes/No flags.
	 */
	public static final String Y = "Y", N = "N";
	/**
	 * The XA2_ codes hold the same strings as UC4_DEV, UC4_ITE and UC4_PROD, so a code string
	 * alone does not tell which set it came from.
	 */
	public static final String XA2_DEV = "DEV", XA2_ITE = "ITE", XA2_PROD = "PROD";
	// UC4 environments
	public static final String UC4_EXP = "EXP";
	public static final String UC4_EXP2 = "EXP2";
	public static final String UC4_DEV = "DEV";
	public static final String UC4_ITE = "ITE";
	public static final String UC4_PROD = "PROD";
	/**
	 * Public mutable list of the five UC4 codes in declared order; getEnvironmentShortNameById
	 * accepts exactly what it contains at call time, matched case-sensitively with equals, so
	 * adding or removing an entry changes what that method accepts.
	 */
	public static final ArrayList<String> UC4_ENGINES = new ArrayList<String>(Arrays.asList(
			UC4_EXP,
			UC4_EXP2,
			UC4_DEV,
			UC4_ITE,
			UC4_PROD));

	// generic fields
	public static final String ALL = "All";

	/**
	 * Exact, case-sensitive match: null, "y" and " Y" all give false; a value satisfies at most
	 * one of yes and no, and any other value satisfies neither.
	 */
	public static boolean yes(String value) {
		return Y.equals(value);
	}

	public static boolean no(String value) {
		return N.equals(value);
	}
}
