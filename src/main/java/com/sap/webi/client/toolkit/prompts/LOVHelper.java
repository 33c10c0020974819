/*
 * Wraps a list-of-values provider and its service so prompts can read, refresh and answer from a
 * value list. A caller builds it with a provider, service, answer type, multi-selection flag and
 * data type. It may then set provided answers, a parameter service and a shared refresh map, and
 * calls update, which sets the provider's force-refresh flag, optionally refreshes, and hands over
 * to fetchPath. fetchPath returns either member intervals or, for a single interval, the members
 * themselves. Column descriptors, the partial-result flag and the last refresh date are cached as
 * side effects of fetching. Static helpers drop empty prompt answers, build answer values and
 * display strings, map between the two DataType enums and test member properties.
 */
package com.sap.webi.client.toolkit.prompts;

import com.businessobjects.rebean.wi.services.IConfigurationService;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.common.CommonFactory;
import com.sap.sl.common.Field;
import com.sap.sl.common.FieldType;
import com.sap.sl.common.util.FieldHelper;
import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.datasourceinfo.DataSourceType;
import com.sap.sl.dictionary.DPExpression;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.Link;
import com.sap.sl.dictionary.Variable;
import com.sap.sl.lov.LovColumn;
import com.sap.sl.lov.LovInfo;
import com.sap.sl.lov.LovInfoFactory;
import com.sap.sl.lov.LovProperties;
import com.sap.sl.lov.LovProvider;
import com.sap.sl.lov.LovProviderSettings;
import com.sap.sl.lov.LovValues;
import com.sap.sl.lov.MemberInterval;
import com.sap.sl.lov.SearchSettings;
import com.sap.sl.lov.SortSettings;
import com.sap.sl.lov.impl.LovProviderImpl;
import com.sap.sl.lov.impl.MemberSelectionMode;
import com.sap.sl.lov.impl.RemoteLovProperties;
import com.sap.sl.lov.service.LovService;
import com.sap.sl.member.Member;
import com.sap.sl.member.MemberProperty;
import com.sap.sl.parameter.Answer;
import com.sap.sl.parameter.AnswerType;
import com.sap.sl.parameter.AnswerValue;
import com.sap.sl.parameter.DataType;
import com.sap.sl.parameter.FlatValue;
import com.sap.sl.parameter.HierarchicalValue;
import com.sap.sl.parameter.Interval;
import com.sap.sl.parameter.IntervalAnswer;
import com.sap.sl.parameter.MultiValueAnswer;
import com.sap.sl.parameter.Parameter;
import com.sap.sl.parameter.ParameterHelper;
import com.sap.sl.parameter.SingleValueAnswer;
import com.sap.sl.parameter.service.ParameterService;
import com.sap.sl.queryexecutionplan.util.ParameterAnswerFactory;
import com.sap.webi.client.toolkit.services.ServicesHelper;
import com.sap.webi.client.toolkit.util.LocaleFormattings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Instances come either from the public constructor or from a subclass that uses the protected
 * no-argument constructor and then calls construct itself.
 */
public class LOVHelper {
	protected LovService _service = null;
	protected LovProvider _lovProvider = null;
	/**
	 * Built lazily by the first fetch that returns intervals, and rebuilt on each
	 * getColumnDescriptors call for cascading LovProviderImpl providers.
	 */
	private List<LOVColumnDef> _lovColumns = null;
	/**
	 * When non-null, update always forces a refresh, and fetchPath retries once after pushing
	 * these answers to the parameter service.
	 */
	private List<Answer> _providedResponse = null;
	private ParameterService _parameterService;

	private boolean _isConstrained = true;
	private AnswerType _answerType;
	private boolean _isMulti = false;
	private boolean _allowHierarchicalAnswers = true;
	private boolean _hasMissingDependencies = false; // parameter containing missing dependencies
	private boolean _hasLov = true;
	/**
	 * Keeps LEAF unless construct receives a provider and derives the mode from it.
	 */
	private MemberSelectionMode _memberSelectionMode = MemberSelectionMode.LEAF;
	private DataType _dataType = DataType.TEXT;
	/**
	 * Copied from the last LovValues read; isPartial reports it only while hasLov is true.
	 */
	private boolean _isPartial;

	/**
	 * Copied from the provider after each successful value read; exposed only for data-source
	 * LOVs.
	 */
	private String _lastRefreshDate;
	public static final int DEFAULT_CHUNK_SIZE = 1000;
	/**
	 * Maximum number of members requested per interval; construct replaces the default with the
	 * configured batch size whenever a context is given.
	 */
	private int _chunkSize = DEFAULT_CHUNK_SIZE;
	/**
	 * Once setOwned has been called, free no longer clears the helper, although destroy still can.
	 */
	private boolean _owned = false;
	private boolean _optional = false;
	/**
	 * Kept apart from _memberSelectionMode; it is only stored and returned through the
	 * datasource-typed accessors.
	 */
	private com.sap.sl.datasource.MemberSelectionMode _dataSourceMemberSelectionMode = null;
	private IContext _context;
	/**
	 * Shared map keyed by LOV ID, which update marks on every run.
	 */
	private HashMap<String, String> _ListPromptsRefreshed;

	/**
	 * update tests only INITIAL_FETCH and FORCE_REFRESH; any other mode still sets the provider's
	 * force-refresh flag but skips the service refresh.
	 */
	public enum UpdateMode {
		INITIAL_FETCH, CONTEXT_ANSWERED, SEARCH_SETTINGS_UPDATED, SORT_SETTINGS_UPDATED, FORCE_REFRESH
	};

	/**
	 * Caption and property name of one LOV column; the caption-only constructor leaves the
	 * property name null.
	 */
	public class LOVColumnDef {
		private String _caption;
		private String _propertyName;

		public LOVColumnDef(LovColumn col) {
			_caption = col.getCaption();
			_propertyName = col.getProperyName();
		}

		public LOVColumnDef(String caption) {
			_caption = caption;
		}

		public String getCaption() {
			return _caption;
		}

		public String getPropertyName() {
			return _propertyName;
		}
	}

	/**
	 * Leaves every field at its default so a subclass can call construct itself.
	 */
	protected LOVHelper() {
	}

	public LOVHelper(IContext context, LovProvider lovProvider, LovService service, boolean isConstrained, AnswerType answerType, boolean isMulti, DataType datatype) {
		construct(context, lovProvider, service, isConstrained, answerType, isMulti, datatype);
	}

	/**
	 * Assigns every setting and resets hasLov to true, so a helper rebuilt through construct
	 * always starts with an LOV.
	 */
	protected void construct(IContext context, LovProvider lovProvider, LovService service, boolean isConstrained, AnswerType answerType, boolean isMulti, DataType datatype) {
		_context = context;
		_service = service;
		_lovProvider = lovProvider;
		_hasLov = true;
		_isConstrained = isConstrained;
		_answerType = answerType;
		_isMulti = isMulti;
		_dataType = datatype;
		// Runs after the provider, answer type and multi flag are assigned, because
		// getMemberSelectionMode reads them through getLovProvider, getAnswerType and
		// isMultipleSelection; without a provider the mode stays LEAF.
		if (_lovProvider != null) {
			_memberSelectionMode = getMemberSelectionMode(answerType, isMulti);
		}
		if (_context != null) {
			// The configured batch size replaces DEFAULT_CHUNK_SIZE; a later setChunkSize call can
			// still change it.
			IConfigurationService configurationService = ServicesHelper.getConfigurationService();
			_chunkSize = configurationService.getDefaultBatchSize(_context);
		}
	}

	/**
	 * Clears the helper unless setOwned was called, letting an owner keep a shared helper alive.
	 */
	public void free() {
		if (!_owned) {
			destroy();
		}
	}

	/**
	 * Empties the column and provided-answer lists in place, so a caller still holding the
	 * provided list sees it cleared, then drops the provider reference.
	 */
	public void destroy() {
		if (_lovColumns != null) {
			_lovColumns.clear();
		}
		if (_providedResponse != null) {
			_providedResponse.clear();
		}
		if (_lovProvider != null) {
			if (_service != null) {
			}
		}
		_lovProvider = null;
	}

	/**
	 * Stored by reference, so update writes its marks into the caller's map.
	 */
	public void setListPromptsRefreshed(HashMap<String, String> listPromptsRefreshed) {
		this._ListPromptsRefreshed = listPromptsRefreshed;
	}

	public HashMap<String, String> getListPromptsRefreshed() {
		return _ListPromptsRefreshed;
	}

	public void setChunkSize(int chunkSize) {
		_chunkSize = chunkSize;
	}

	public void setParameterService(ParameterService parameterService) {
		_parameterService = parameterService;
	}

	public ParameterService getParameterService() {
		return _parameterService;
	}

	public IContext getContext() {
		return _context;
	}

	public LovService getLovService() {
		return _service;
	}

	/**
	 * Does nothing until setParameterService has been called.
	 */
	public void provideAnswers(List<Answer> providedResponse) {
		if (_parameterService != null) {
			_parameterService.provideAnswers(_lovProvider, providedResponse);
		}
	}

	/**
	 * Only stores the list; the answers reach the parameter service later, inside update or
	 * fetchPath.
	 */
	public void setProvidedAnswers(List<Answer> providedResponse) {
		_providedResponse = providedResponse;
	}

	public List<Answer> getProvidedAnswers() {
		return _providedResponse;
	}

	/**
	 * Prefers the previous answer and falls back to the default; getSafePromptAnswer may discard
	 * either one, so the result can be null.
	 */
	public static Answer getDefaultAnswer(Parameter param) {
		Answer answer = getParameterPreviousAnswer(param);
		if (answer == null) {
			answer = getParameterDefaultAnswer(param);
		}
		return answer;
	}

	public static Answer getParameterPreviousAnswer(Parameter param) {
		return getSafePromptAnswer(param.getAnswerInformation().getPreviousAnswer(), param.isOptional());
	}

	public static Answer getParameterDefaultAnswer(Parameter param) {
		return getSafePromptAnswer(param.getAnswerInformation().getDefaultAnswer(), param.isOptional());
	}

	/**
	 * Returns null for a multi-value answer with no values, a single-value answer without a value,
	 * or an interval answer without an interval. A mandatory interval also needs both bounds: an
	 * interval with only a low value is kept when optional is true and becomes null otherwise. A
	 * null answer and other answer types pass through unchanged.
	 */
	protected static Answer getSafePromptAnswer(Answer answer, boolean optional) {
		if (answer != null) {
			if (answer instanceof MultiValueAnswer) {
				List<AnswerValue> answerValues = ((MultiValueAnswer) answer).getAnswerValues();
				if (answerValues == null || answerValues.size() == 0) {
					return null;
				}
			} else if (answer instanceof SingleValueAnswer) {
				if (((SingleValueAnswer) answer).getAnswerValue() == null) {
					return null;
				}
			} else if (answer instanceof IntervalAnswer) {
				Interval interval = ((IntervalAnswer) answer).getInterval();
				if (interval == null) {
					return null;
				}
				if (!optional && (interval.getHighValue() == null || interval.getLowValue() == null)) {
					return null;
				}
			}
		}
		return answer;
	}

	public boolean isContrained() {
		return _isConstrained;
	}

	public void setContrained(boolean isConstrained) {
		_isConstrained = isConstrained;
	}

	public AnswerType getAnswerType() {
		return _answerType;
	}

	public boolean isMultipleSelection() {
		return _isMulti;
	}

	public boolean isIntervalValue() {
		return (getAnswerType() == AnswerType.INTERVAL);
	}

	public DataType getDataType() {
		return _dataType;
	}

	public void setDataType(DataType value) {
		_dataType = value;
	}

	public boolean hasLov() {
		return _hasLov;
	}

	public void setHasLov(boolean value) {
		_hasLov = value;
	}

	public void setHasMissingDependencies(boolean value) {
		_hasMissingDependencies = value;
	}

	public boolean hasMissingDependencies() {
		return _hasMissingDependencies;
	}

	/**
	 * Asks the provider directly, so unlike isHierarchical the result does not depend on hasLov.
	 */
	public boolean isKindOfHierarchy() {
		return getLovProvider() != null ? getLovProvider().isKindOfHierarchy() : false;
	}

	public boolean isHierarchical() {
		LovProperties lovProperties = getLovProperties();
		return lovProperties != null ? getLovProperties().isHierarchical() : false;
	}

	/**
	 * Requires both the permission flag and hierarchical LOV properties; otherwise
	 * createAnswerValue builds a flat value from the last member.
	 */
	private boolean isHierarchicalAnswer() {
		if (_allowHierarchicalAnswers && isHierarchical()) {
			return true;
		}
		return false;
	}

	public boolean isHierarchicalAnswerAllowed() {
		return _allowHierarchicalAnswers;
	}

	public void setHierarchicalAnswerAllowed(boolean value) {
		_allowHierarchicalAnswers = value;
	}

	/**
	 * ANY stays ANY, and every other value, including CUSTOM and null, becomes LEAF. For CUSTOM
	 * only, remote properties then replace LEAF with their own mode.
	 */
	public void setMemberSelectionMode(com.sap.sl.parameter.MemberSelectionMode memberSelectionMode) {
		_memberSelectionMode = com.sap.sl.parameter.MemberSelectionMode.ANY.equals(memberSelectionMode) ? MemberSelectionMode.ANY : MemberSelectionMode.LEAF;
		if (getLovProperties() instanceof RemoteLovProperties) {
			MemberSelectionMode mode = ((RemoteLovProperties) getLovProperties()).getMemberSelectionMode();
			if (com.sap.sl.parameter.MemberSelectionMode.CUSTOM.equals(memberSelectionMode)) {
				_memberSelectionMode = mode;
			}
		}
	}

	/**
	 * Remote properties take precedence. Otherwise the provider's level selection mode for the
	 * current answer type and multi flag is mapped: ANY to ANY, anything else to LEAF. The values
	 * come from getAnswerType and isMultipleSelection rather than from the parameters, and a
	 * provider must be present when the properties are not remote.
	 */
	MemberSelectionMode getMemberSelectionMode(AnswerType answerType, boolean isMulti) {

		//check the Properties who contains the MSM of control server or wrapper of LOVProvider.
		LovProperties prop = getLovProperties();
		if (prop instanceof RemoteLovProperties)
			return ((RemoteLovProperties) prop).getMemberSelectionMode();

		com.sap.sl.parameter.MemberSelectionMode mode = _lovProvider.getLevelSelectionMode(getAnswerType(), isMultipleSelection());
		if (com.sap.sl.parameter.MemberSelectionMode.ANY.equals(mode)) {
			return MemberSelectionMode.ANY;
		}

		return MemberSelectionMode.LEAF;

	}

	public MemberSelectionMode getMemberSelectionModeEx() {
		return _memberSelectionMode;
	}

	/**
	 * Returns null when hasLov is false or there is no provider, which makes the property-based
	 * queries below answer false or 0.
	 */
	protected LovProperties getLovProperties() {
		LovProperties lovProperties = null;
		if (hasLov() && getLovProvider() != null) {
			lovProperties = getLovProvider().getLovProperties();
		}
		return lovProperties;
	}

	public int getMappingIndex() {
		LovProperties lovProperties = getLovProperties();
		return lovProperties != null ? getLovProperties().getColumnMappingIndex() : 0;
	}

	public boolean hasKeyValues() {
		if (hasLov()) {
			LovProperties lovProperties = getLovProperties();
			return lovProperties == null ? false : lovProperties.isWithKeyValues();
		}
		return false;
	}

	/**
	 * True only for key-value LOVs whose data provider reads a direct-access source. Any exception
	 * during the lookup yields false, including a ClassCastException when the provider is not a
	 * LovProviderImpl.
	 */
	public boolean hasValidKeyValues() {
		try {
			if (!hasKeyValues()) {
				return false;
			}

			// Get the data source type from the data provider
			DataProvider dataProvider = ((LovProviderImpl) _lovProvider).getDataProvider();
			return dataProvider.getDataSourceHeader().getDataSourceInfo().getDataSourceType() == DataSourceType.DIRECT_ACCESS;

		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Needs both key values and the properties' permission.
	 */
	public boolean isUserSearchOnKeyAllowed() {
		LovProperties lovProperties = getLovProperties();
		return lovProperties != null ? hasKeyValues() && lovProperties.isUserSearchOnKeyAllowed() : false;
	}

	public boolean isPartial() {
		return hasLov() ? _isPartial : false;
	}

	public boolean isOptional() {
		return _optional;
	}

	/**
	 * DATASOURCE and LOV_OBJECT count as data-source LOVs; every other type, and a missing
	 * provider, give false.
	 */
	public boolean isDataSourceLov() {
		boolean isDataSourceLov = false;
		if (_lovProvider != null) {
			switch (_lovProvider.getLovInfo().getLovType()) {
			case DATASOURCE:
			case LOV_OBJECT:
				isDataSourceLov = true;
				break;
			default:
				isDataSourceLov = false;
			}
		}
		return isDataSourceLov;
	}

	public void setOptional(boolean value) {
		_optional = value;
	}

	/**
	 * Returns null for LOVs that are not data-source LOVs, even after a fetch has stored a date.
	 */
	public String getLastRefreshedDate() {
		return hasLov() && isDataSourceLov() ? _lastRefreshDate : null;
	}

	public boolean isDelegatedSearchMandatory() {
		LovProperties lovProperties = getLovProperties();
		return lovProperties != null ? getLovProperties().isDelegatedSearchMandatory() : false;
	}

	public boolean isUserDelegatedSearchAllowed() {
		LovProperties lovProperties = getLovProperties();
		return lovProperties != null ? getLovProperties().isUserDelegatedSearchAllowed() : false;
	}

	@Deprecated
	public List<?> refresh(boolean updateSettingsOnly) {
		return null;
	}

	/**
	 * Provided answers override the requested mode with FORCE_REFRESH. Example:
	 * SORT_SETTINGS_UPDATED on a flat LOV with no provided answers sets the force-refresh flag to
	 * true but skips the service refresh.
	 */
	public List<?> update(UpdateMode mode) throws Exception {
		if (_providedResponse != null) {
			mode = UpdateMode.FORCE_REFRESH;
		}
		// Hierarchical LOVs always set force-refresh; flat ones set it for every mode except
		// INITIAL_FETCH.
		if (isHierarchical()) {
			getLovProviderSettings().setForceRefresh(true); // hierarchical list prompts are always refreshed
		} else {
			getLovProviderSettings().setForceRefresh(mode != UpdateMode.INITIAL_FETCH);
		}

		if (mode == UpdateMode.FORCE_REFRESH) {
			_service.refresh(_lovProvider);
		}
		// The map is marked on every update, whether or not the service refresh ran.
		if (getListPromptsRefreshed() != null) {
			getListPromptsRefreshed().put(_lovProvider.getLovID(), "refreshed"); //$NON-NLS-1$
		}
		// Answers are pushed after any refresh and before fetchPath(null) reads the top level.
		if (_providedResponse != null) {
			provideAnswers(_providedResponse);
		}
		return fetchPath(null);
	}

	/**
	 * Requests intervals of at most _chunkSize members under the given path, where null means the
	 * top level. A null result with provided answers triggers one retry after providing them, and
	 * a second null is returned as null. With exactly one interval its members are returned;
	 * otherwise the caller receives the MemberInterval list and reads each one through
	 * getIntervalValues.
	 */
	public List<?> fetchPath(List<Member> path) {
		List<MemberInterval> intervals = _service.getIntervals(_lovProvider, path, _chunkSize);
		if (intervals == null && _providedResponse != null) {
			provideAnswers(_providedResponse);
			intervals = _service.getIntervals(_lovProvider, path, _chunkSize);
		}
		if (intervals == null) {
			return null;
		}

		// Columns are built on the first fetch that returns intervals and then reused.
		if (_lovColumns == null || _lovColumns.size() == 0) {
			_lovColumns = createColumnDescriptors();
		}

		if (intervals.size() == 1) {
			return getIntervalValues(intervals.get(0), path);
		}
		return intervals;
	}

	protected LovProviderSettings getLovProviderSettings() {
		if (getLovProvider() != null) {
			return getLovProvider().getLovProviderSettings();
		}
		return null;
	}

	public LovProvider getLovProvider() {
		return _lovProvider;
	}

	protected LovInfo getLovInfo() {
		LovProvider provider = getLovProvider();
		return provider != null ? provider.getLovInfo() : null;
	}

	/**
	 * Requires a provider whenever hasLov is true, since the settings are read without a null
	 * check; without an LOV the result is null.
	 */
	public SortSettings getSortSettings() {
		return hasLov() ? getLovProviderSettings().getSortSettings() : null;
	}

	public SearchSettings getSearchSettings() {
		return hasLov() ? getLovProviderSettings().getSearchSettings() : null;
	}

	/**
	 * Resets the pattern to an empty string, leaves the other search settings as they are, and
	 * does nothing without an LOV.
	 */
	public void clearSearchSettings() {
		SearchSettings settings = getSearchSettings();
		if (settings != null) {
			settings.setSearchPattern(""); //$NON-NLS-1$
		}
	}

	/**
	 * For cascading LovProviderImpl providers the columns are rebuilt on every call. Otherwise the
	 * cached list is returned, which stays null until fetchPath has built it.
	 */
	public List<LOVColumnDef> getColumnDescriptors() {
		if (_lovProvider instanceof LovProviderImpl && ((LovProviderImpl) _lovProvider).getCascadingProviders() != null) {
			_lovColumns = createColumnDescriptors(); // cascading providers: rebuild the columns each time
		}
		return _lovColumns;
	}

	/**
	 * Reads the members of one interval and updates the partial-result flag and last refresh date
	 * as a side effect. When the service returns no values, the result is null and both stay
	 * unchanged.
	 */
	public List<?> getIntervalValues(MemberInterval interval, List<Member> path) {
		LovValues lovValues = _service.getLovValues(_lovProvider, path, interval.getStartIndex(), interval.getSize());
		List<?> list = null;
		if (lovValues != null) {
			list = lovValues.getMembers();
			_isPartial = lovValues.isPartialResult();
			_lastRefreshDate = _lovProvider.getFormattedLastRefreshDate();
		}
		return list;
	}

	/**
	 * check if the lov can be refreshed
	 * 
	 * @return true if refreshable, false otherwise
	 */
	public boolean isRefreshable() {
		// Not refreshable when delegated search is mandatory or dependencies are missing, even
		// though an LOV exists.
		return hasLov() && !isDelegatedSearchMandatory() && !hasMissingDependencies();
	}

	/**
	 * 
	 * @param members
	 *            the member path
	 * @return the newly created answer value
	 */
	public AnswerValue createAnswerValue(List<Member> members) {
		if (members == null || members.size() == 0) {
			return null;
		}
		// Example: for the path [2020, Q1, Jan], a hierarchical answer keeps all three members
		// while a flat answer keeps only Jan, the last element.
		if (isHierarchicalAnswer()) {
			return ParameterHelper.createHierarchicalValue(members);
		}
		return ParameterHelper.createFlatValue(members.get(members.size() - 1));
	}

	public void setOwned() {
		_owned = true;
	}

	/**
	 * 
	 * @param value
	 *            the caption of the answer to create
	 * @return the newly created answer value
	 */
	static public AnswerValue createAnswerValue(Object value, DataType type) {
		if (value == null) {
			return null;
		}

		// The value must match the type: dates are cast to Date and numerics to Double, so other
		// classes throw ClassCastException, while every remaining type stores toString().
		Field field = CommonFactory.eINSTANCE.createField();
		if (type == DataType.DATE || type == DataType.DATE_TIME || type == DataType.CALENDAR_DATE) {
			field.setDate((Date) value);
		} else if (type == DataType.NUMERIC) {
			field.setDouble((Double) value);
		} else {
			field.setString(value.toString());
		}
		return ParameterAnswerFactory.createFlatValue(field, null);
	}

	static public DataType adaptaType(com.sap.sl.datasource.DataType type) {
		// Both DATE and CALENDAR_DATE map to DATE, so CALENDAR_DATE does not survive a round trip;
		// unlisted types fall back to TEXT.
		DataType newType = DataType.TEXT;
		if (type == com.sap.sl.datasource.DataType.DATE || type == com.sap.sl.datasource.DataType.CALENDAR_DATE) {
			newType = DataType.DATE;
		} else if (type == com.sap.sl.datasource.DataType.DATE_TIME) {
			newType = DataType.DATE_TIME;
		} else if (type == com.sap.sl.datasource.DataType.NUMERIC) {
			newType = DataType.NUMERIC;
		}
		return newType;
	}

	static public com.sap.sl.datasource.DataType adaptaType(DataType type) {
		// Mirrors the mapping above with STRING as the fallback; a prompt CALENDAR_DATE likewise
		// becomes DATE.
		com.sap.sl.datasource.DataType newType = com.sap.sl.datasource.DataType.STRING;
		if (type == DataType.DATE || type == DataType.CALENDAR_DATE) {
			newType = com.sap.sl.datasource.DataType.DATE;
		} else if (type == DataType.DATE_TIME) {
			newType = com.sap.sl.datasource.DataType.DATE_TIME;
		} else if (type == DataType.NUMERIC) {
			newType = com.sap.sl.datasource.DataType.NUMERIC;
		}
		return newType;
	}

	/**
	 * Return the answer list as list of copied AnswerValue. The returned list could be empty.
	 * 
	 * @param answer
	 *            The answer to extract
	 * @return The list of answer values.
	 */
	public static List<AnswerValue> getAnswerValues(Answer answer) {
		// Each value goes through ParameterHelper.copyAnswerValue; interval answers, other types
		// and null give an empty list.
		List<AnswerValue> answerValues = new ArrayList<AnswerValue>();
		if (answer instanceof SingleValueAnswer) {
			SingleValueAnswer singleValueAnswer = (SingleValueAnswer) answer;
			if (singleValueAnswer.getAnswerValue() != null) {
				answerValues.add(ParameterHelper.copyAnswerValue(singleValueAnswer.getAnswerValue()));
			}
		} else if (answer instanceof MultiValueAnswer) {
			MultiValueAnswer multiValueAnswer = (MultiValueAnswer) answer;
			for (AnswerValue answerValue : multiValueAnswer.getAnswerValues()) {
				answerValues.add(ParameterHelper.copyAnswerValue(answerValue));
			}
		}

		return answerValues;
	}

	/**
	 * @param member
	 *            to test
	 * @return true or false
	 */
	public static boolean isOverfetchMember(Member member) {
		// Only the first property named overfetch is read, and it counts only if its field holds
		// the string true.
		if (member == null) {
			return false;
		}

		List<MemberProperty> properties = member.getProperties();
		if (properties == null) {
			return false;
		}

		for (MemberProperty property : properties) {
			if ("overfetch".equals(property.getName())) { //$NON-NLS-1$
				return "true".equals(property.getField().getString()); //$NON-NLS-1$
			}
		}
		return false;
	}

	/**
	 * @param member
	 *            to test
	 * @return true or false
	 */
	public static boolean isVirtualnodeMember(Member member) {
		// Only the first property named virtualnode is read, and it counts only if its field holds
		// the string true.
		if (member == null) {
			return false;
		}

		List<MemberProperty> properties = member.getProperties();
		if (properties == null) {
			return false;
		}

		for (MemberProperty property : properties) {
			if ("virtualnode".equals(property.getName())) { //$NON-NLS-1$
				return "true".equals(property.getField().getString()); //$NON-NLS-1$
			}
		}
		return false;
	}

	/**
	 * Returns the hierarchical path of the member.
	 * 
	 * @param member
	 *            the Member to convert to a path
	 * @return the hierarchical path of the member
	 */
	public static List<Member> getPath(Member member) {
		// Walks parent links up to the root, inserting each member at the front, so the path
		// starts at the root and ends with the given member; null gives an empty list.
		List<Member> path = new ArrayList<Member>();
		while (member != null) {
			path.add(0, member);
			member = member.getParent();
		}
		return path;
	}

	@Deprecated
	public static String getDisplayString(AnswerValue value, LocaleFormattings formatter) {
		return getDisplayString(value, formatter, (com.sap.sl.datasource.DataType) null);
	}

	/**
	 * Hierarchical values join each path element with a backslash and then append the value
	 * itself. Each element shows its key when it has a key but no caption, else its caption.
	 * Example: path [2020, Q1] with value Jan gives 2020\Q1\Jan. A flat value shows its key
	 * whenever it lacks a caption, and null gives [Null].
	 */
	public static String getDisplayString(AnswerValue value, LocaleFormattings formatter, com.sap.sl.datasource.DataType datatype) {
		StringBuilder sb = new StringBuilder();
		if (value instanceof HierarchicalValue) {
			HierarchicalValue hierarchicalValue = (HierarchicalValue) value;
			for (FlatValue flatValue : hierarchicalValue.getValuePath()) {
				if (sb.length() > 0) {
					sb.append("\\"); //$NON-NLS-1$
				}
				if (flatValue.getCaptionField() == null && flatValue.getKeyField() != null) {
					sb.append(formatter.getKeyString(flatValue));
				} else {
					sb.append(formatter.getCaptionString(flatValue, datatype));
				}
			}
			if (sb.length() > 0) {
				sb.append("\\"); //$NON-NLS-1$
			}
			if (hierarchicalValue.getCaptionField() == null && hierarchicalValue.getKeyField() != null) {
				sb.append(formatter.getKeyString(hierarchicalValue));
			} else {
				sb.append(formatter.getCaptionString(hierarchicalValue, datatype));
			}

		} else if (value != null) {
			if (value.getCaptionField() == null) {
				sb.append(formatter.getKeyString(value));
			} else {
				sb.append(formatter.getCaptionString(value, datatype));
			}
		} else {
			sb.append("[Null]"); //$NON-NLS-1$
		}
		return sb.toString();

	}

	/**
	 * Converts the prompt data type with adaptaType before delegating.
	 */
	static public String getDisplayString(AnswerValue value, LocaleFormattings formatter, DataType datatype) {
		return getDisplayString(value, formatter, adaptaType(datatype));
	}

	static public boolean compareFields(Field first, Field second) {
		return FieldHelper.compare(first, second);
	}

	/*
	 * create the columns definition
	 */
	protected List<LOVColumnDef> createColumnDescriptors() {
		// Each LovColumn from the service becomes one descriptor; a null column list gives an
		// empty, non-null list.
		List<LOVColumnDef> columns = new ArrayList<LOVColumnDef>();

		List<LovColumn> lovColumns = _service.getColumns(_lovProvider);
		if (lovColumns != null) {
			for (LovColumn lovColumn : lovColumns) {
				columns.add(new LOVColumnDef(lovColumn));
			}
		}

		return columns;
	}

	/**
	 * Chooses the factory overload by expression type; other expression types and null give null.
	 */
	public static LovInfo buildDrill(DictionaryExpression dictExpr, String reportID) {
		LovInfo lovInfo = null;
		if (dictExpr instanceof DPExpression) {
			lovInfo = LovInfoFactory.INSTANCE.buildDrill((DPExpression) dictExpr, reportID);
		} else if (dictExpr instanceof Link) {
			lovInfo = LovInfoFactory.INSTANCE.buildDrill((Link) dictExpr, reportID);
		} else if (dictExpr instanceof Variable) {
			lovInfo = LovInfoFactory.INSTANCE.buildDrill((Variable) dictExpr, reportID);
		}
		return lovInfo;
	}

	/**
	 * Test if the field is a empty caption answer value.
	 * 
	 * @param field
	 *            the field to test.
	 * @return true is the field refer to a empty caption value.
	 */
	static public boolean isEmptyValue(Field field) {
		// Only STRING fields count: a null or zero-length string is empty, while null fields and
		// other field types are not.
		if (field != null && field.getType() == FieldType.STRING) {
			String text = field.getString();
			if (text == null || text.length() == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Test if the answervalue is a empty caption answer value.
	 * 
	 * @param val
	 *            the answer value to test.
	 * @return true is the caption of the answer value refer to a empty value.
	 */
	static public boolean isEmptyValue(AnswerValue val) {
		// Tests the caption only; a null answer value is not considered empty.
		if (val == null) {
			return false;
		}
		return isEmptyValue(val.getCaptionField());
	}

	/**
	 * Builds midnight GMT of the local calendar date. Example: at 23:30 local time on the 5th, the
	 * date is the 5th at 00:00 GMT, even if GMT has already reached the 6th; clear() zeroes the
	 * time fields first.
	 */
	public static SingleValueAnswer createDefaultTodayKeydate(Parameter parameter) {
		Calendar localCalendar = Calendar.getInstance();
		Calendar gmtCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
		gmtCalendar.clear();
		gmtCalendar.set(localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH), localCalendar.get(Calendar.DAY_OF_MONTH));
		Date date = gmtCalendar.getTime();
		return ParameterAnswerFactory.createSingleAnswer(parameter, date);
	}

	public static SingleValueAnswer createDefaultKeydate(Parameter parameter) {
		return ParameterAnswerFactory.createSingleAnswer(parameter, "", ""); //$NON-NLS-1$
	}

	public com.sap.sl.datasource.MemberSelectionMode getMemberSelectionMode() {
		return _dataSourceMemberSelectionMode;
	}

	public void setMemberSelectionMode(com.sap.sl.datasource.MemberSelectionMode mode) {
		_dataSourceMemberSelectionMode = mode;
	}

	/**
	 * Relies on getColumnDescriptors returning a list, so it must run after a fetch has built the
	 * columns or on a cascading provider.
	 */
	public int getColumnCount() {
		return getColumnDescriptors().size();
	}

	/**
	 * Requires setParameterService to have been called, since the service is used without a null
	 * check.
	 */
	public List<Parameter> getNeededParameters() {
		return _parameterService.getNeededParameters(_lovProvider);
	}

	/**
	 * This class always returns false; subclasses may override it.
	 */
	public boolean isSapVariable() {
		return false;
	}
}
