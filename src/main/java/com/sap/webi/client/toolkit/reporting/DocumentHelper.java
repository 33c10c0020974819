/*
 * Wraps the document instance management service to open, create and look up documents, and caches
 * the current document in the HTTP session. The session attributes "curSentry" (a storage token)
 * and "curIDoc" (its document) form a pair that openDocument, getStorageToken and the
 * session-aware getDocumentFromStorageToken keep in step. An optional "publicationSchedulingMap"
 * attribute maps tokens to documents as a second cache. Other helpers work out reading direction
 * from locales, format refresh ages as text, test for needed prompt or context parameters, end
 * active drills and build a document's folder CUID path.
 */
package com.sap.webi.client.toolkit.reporting;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.reportspec.IRSReport;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElement;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.rebean.wi.model.reportspec.ReadingDirection;
import com.businessobjects.rebean.wi.model.viewing.drill.IDrillState;
import com.businessobjects.rebean.wi.model.viewing.drill.IReportDrillState;
import com.businessobjects.rebean.wi.services.IReportEngineDrillService;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.parameter.ContextParameter;
import com.sap.sl.parameter.Parameter;
import com.sap.sl.parameter.service.ParameterService;
import com.sap.sl.workspace.Workspace;
import com.sap.webi.client.toolkit.SessionContext;
import com.sap.webi.client.toolkit.document.DocumentInstanceWrapper;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.prompts.Parameters;
import com.sap.webi.client.toolkit.repository.FolderInfo;
import com.sap.webi.client.toolkit.repository.FolderManager;
import com.sap.webi.client.toolkit.resource.LocaleEx;
import com.sap.webi.client.toolkit.services.DSLServicesHelper;
import com.sap.webi.client.toolkit.services.ServicesHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpSession;

/**
 * Provides document tool methods
 */
public class DocumentHelper {
	/**
	 * Goes straight to the service and neither reads nor updates the session cache, unlike the
	 * overload that takes an HttpSession.
	 */
	public static IDocumentInstance getDocumentFromStorageToken(IContext context, String strEntry) {
		return ServicesHelper.getDocumentInstanceManagementService()
				.getDocumentFromStorageToken(context, strEntry);		
	}

	public static IDocumentInstance openDocument(IContext context, int docID, HttpSession session) {
		return openDocument(context, docID, session, null);
	}
	
	
	public static IDocumentInstance openDocument(IContext context, int docID, String pvl) {
		return openDocument(context, docID, null, pvl);
	}
	
	/**
	 * Opens by ID with refresh on open skipped. A null pvl leaves the content locale to the
	 * service. With a session, the token and document are cached so a later session lookup with
	 * that token returns this instance without a service call.
	 */
	public static IDocumentInstance openDocument(IContext context, int docID, HttpSession session, String pvl) {
		Map<String,String> options = new HashMap<String,String>();
		
		// Don't perform any refresh on open
		options.put("SkipRefreshOnOpen", "true");
		
		if (pvl != null) {
			options.put("ContentLocaleOverride", pvl);	
		}
		
		IDocumentInstance doc = ServicesHelper.getDocumentInstanceManagementService().openDocument(context, docID, options);
		
		
		if(session != null) {
			session.setAttribute("curSentry",getStorageToken(context, doc));
			session.setAttribute("curIDoc",doc);
		}
		return doc;
	}
	
	
	public static IDocumentInstance newDocument(IContext context, HttpSession session) {
		return newDocument(context, session, null, null, null);
	}

	/**
	 * The content locale is always set, from the session's "infoview_pvl" or else "en". A reading
	 * direction option is added only when direction, strDocumentAlignmentRTL and productLocale are
	 * all non-null; otherwise the service picks the direction.
	 */
	public static IDocumentInstance newDocument(IContext context, HttpSession session, String direction, String strDocumentAlignmentRTL, Locale productLocale) {
		
		// Get the session attribute "infoview_pvl" storing the preferred viewing language.
		// If it is null, "en" is set as the default viewing language.
		String infoview_pvl = "en";
		if(session != null) {
			String pvl = (String)session.getAttribute("infoview_pvl");
			if (pvl != null)
				infoview_pvl = pvl;
		}
		Map<String,String> options = new HashMap<String,String>();
		options.put("ContentLocaleOverride", infoview_pvl);
		if (null != direction && null != strDocumentAlignmentRTL && null != productLocale) {
			options.put("ReadingDirection", getReadingDirection(context, direction, strDocumentAlignmentRTL, infoview_pvl, productLocale));
		}

		return ServicesHelper.getDocumentInstanceManagementService().newDocument(context, options);
	}	
	
	/**
	 * Gives RTL only when both the product locale and the viewing language are right-to-left. For
	 * example, an RTL product locale with an LTR viewing language gives LTR.
	 */
	private static ReadingDirection getDirectionFromBothLocales(String pvl, Locale productLocale) {
		boolean isProducLocaleRTL = LocaleEx.isLocaleOrientationRTL(productLocale);
		boolean isPreferredViewingLocaleRTL = ReadingDirection.RTL.equals(getDirectionFromPVL(pvl));
		return  isProducLocaleRTL && isPreferredViewingLocaleRTL ? ReadingDirection.RTL : ReadingDirection.LTR;
	}
	
	/**
	 * A null pvl, or one that getLocaleFromString turns into null, falls back to LocaleEx's
	 * default locale.
	 */
	private static ReadingDirection getDirectionFromPVL(String pvl) {
		Locale pvLocale = null;
		if(pvl != null){
			pvLocale = LocaleEx.getLocaleFromString(pvl);
		}
		if(pvLocale == null) {
			pvLocale = LocaleEx.getDefault();
		}
		boolean isRTLLocale = LocaleEx.isLocaleOrientationRTL(pvLocale);
		return isRTLLocale ? ReadingDirection.RTL : ReadingDirection.LTR;
	}
	
	
	/**
	 * An explicit "ltr" or "rtl" wins. "default" defers to defaultDirection, and an unrecognised
	 * defaultDirection is treated like "RTL_DEPENDING_ON_BOTH_LOCALES". Any other userDirection
	 * gives LTR. Matching is case-sensitive, so "LTR" as userDirection falls to the last branch.
	 * Example: "default" with "RTL_DEPENDING_ON_PVL_LOCALE" and an RTL pvl gives RTL even under an
	 * LTR product locale. The result is the enum's name, in the form newDocument stores as an
	 * option.
	 */
	public static  String getReadingDirection(IContext context,String userDirection, String defaultDirection, String pvl, Locale productLocale) {
		ReadingDirection direction = ReadingDirection.LTR;
		if ("default".equals(userDirection)) {
			if("RTL_DEPENDING_ON_PVL_LOCALE".equals(defaultDirection)) {
				direction = getDirectionFromPVL(pvl);
			} else if("RTL_DEPENDING_ON_BOTH_LOCALES".equals(defaultDirection)) {
				direction = getDirectionFromBothLocales(pvl, productLocale);
				
			} else if("LTR".equals(defaultDirection)) {
				direction = ReadingDirection.LTR;
			} else if("RTL".equals(defaultDirection)) {
				direction = ReadingDirection.RTL;
			} else {
				direction = getDirectionFromBothLocales(pvl, productLocale);
			}
		} else if ("ltr".equals(userDirection)) {
					direction = ReadingDirection.LTR;
		} else if ("rtl".equals(userDirection)) {
					direction = ReadingDirection.RTL;
		} else {//we should never go here          
					direction = ReadingDirection.LTR;
		}
		
		return direction.getName();
		
	}
	
	
	public static String getStorageToken(IContext context, IDocumentInstance doc) {
		return ServicesHelper.getDocumentInstanceManagementService().getStorageToken(context, doc);
	}
	
		
	/**
	 * Lookup order is the session pair (only when strEntry matches "curSentry"), then the
	 * publication scheduling map, then the service. strEntry and session must be non-null, since
	 * both are dereferenced before any check.
	 */
	public static IDocumentInstance getDocumentFromStorageToken(IContext context, String strEntry,
			HttpSession session) {
		
		IDocumentInstance doc = null;
		
		if(strEntry.equals((String)session.getAttribute("curSentry"))){
			doc = (IDocumentInstance)session.getAttribute("curIDoc");
		}
		if(null == doc){
			@SuppressWarnings({ "unchecked" })
			Map<String, IDocumentInstance> publicationSchedulingMap = (Map<String, IDocumentInstance>)session.getAttribute("publicationSchedulingMap");
			if(publicationSchedulingMap != null){
				
				IDocumentInstance docInPublishingMap = null;
				docInPublishingMap = publicationSchedulingMap.get(strEntry);
				if(docInPublishingMap!=null)
					doc = docInPublishingMap;
				
			}
			if(null == doc){
				doc = ServicesHelper.getDocumentInstanceManagementService()
						.getDocumentFromStorageToken(context, strEntry);
			}
		}

		// The result becomes the current pair even when it is null. A null cached document just
		// makes the next lookup with this token fall through to the map and the service again.
		session.setAttribute("curSentry", strEntry);
		session.setAttribute("curIDoc", doc);
		
		return doc;
	}
	
	/**
	 * Only the document is removed and "curSentry" stays, so the next lookup with that token finds
	 * null and reloads through the map or the service.
	 */
	public static void cleanCurIDoc(HttpSession session){
		session.removeAttribute("curIDoc");
	}
	
	/**
	 * Replaces the cached document without touching "curSentry", so the existing token now maps to
	 * this instance in the session.
	 */
	public static void updateCurIDoc(HttpSession session,IDocumentInstance doc){
		session.setAttribute("curIDoc", doc);
	}
	

	/**
	 * Generates the token and stores the document under it in both the session pair and, when
	 * present, the scheduling map, so either lookup path later finds this same instance.
	 */
	public static  String getStorageToken(IContext context, IDocumentInstance doc, HttpSession session) {
		
		String strEntry = ServicesHelper.getDocumentInstanceManagementService().getStorageToken(context, doc);
		
		session.setAttribute("curSentry",strEntry);
		session.setAttribute("curIDoc",doc);
		
		@SuppressWarnings("unchecked")
		Map<String, IDocumentInstance> publicationSchedulingMap = (Map<String, IDocumentInstance>)session.getAttribute("publicationSchedulingMap");
		if(publicationSchedulingMap != null){
		
			publicationSchedulingMap.put(strEntry, doc);
		}
			
			return strEntry;
	}
	
	/**
	 * Each report is searched by the item's BID, but a match counts only if it is the very same
	 * object as item. An element with the same BID that is a different object is skipped, and null
	 * is returned when no report yields the identical object.
	 */
	public static IRSReportElement findReportElementInDoc(IContext context, IDocumentInstance idi,
			IRSReportElement item) {
		IRSReportStructure rs = DocumentHelper.getReportStructure(context, idi);
		@SuppressWarnings("unchecked")
		List<IRSReport> reports = rs.getChildren();
		for (IRSReport report : reports) {
			IRSReportElement founditem = report.getReportElementByBID(item.getBID());
			if(item == founditem) {
				return founditem;
			}
		}
		
		return null;
	}
	
	public static int applyFormat(IContext context, IDocumentInstance idi)
	{
		return ServicesHelper.getReportSpecService().applyFormat(context, idi);
	}
	
	public static int applyFormat(IContext context, IDocumentInstance idi, boolean allowSaveStateOnServer)
	{
		return ServicesHelper.getReportSpecService().applyFormat(context, idi, false, allowSaveStateOnServer);
	}
	
	/**
	 * Each band divides elapsed milliseconds with long division, which already truncates. Example:
	 * 150,000 ms gives sec 150, then min 2, so "2 minutes ago."; 90,000,000 ms gives min 1500 and
	 * hours 25, then days 1, so "1 day ago.". A timestamp in the future gives a negative delta and
	 * lands in "< 1 minute ago.".
	 */
	public static String getDeltaDateWithNow(long lastRefreshMilliSecDate) {
		Date nowDate = new Date();
		long deltaDate = System.currentTimeMillis() - lastRefreshMilliSecDate;
		long sec = (long) Math.floor(deltaDate/1000);
		if(sec <=60)
			return "< 1 minute ago.";
		else{
			long min = Math.round(Math.floor(deltaDate/60000));
			if(min<=1)
				return "1 minute ago.";
			else if( min<= 60)
				return String.format("%s minutes ago.", ""+min);
			else{
				long hours = Math.round(Math.floor(deltaDate/3600000));
				if(hours <=1)
					return "1 hour ago.";
				else if(hours <= 24)
					return String.format("%s hours ago", ""+hours);
				else
				{
					// Beyond 365 days, return years ago
					
					long days = Math.round(Math.floor(deltaDate/86400000));
					
					if(days <= 1)
					{
						return "1 day ago.";
					}
					else if(days <= 365)
						return String.format("%s days ago", ""+days);
					else
					{
						// Years are the difference of calendar years, not elapsed time. So about
						// 400 days, from one December to the January two years on, reads "2 years
						// ago.".
						Date refreshDate = new Date(lastRefreshMilliSecDate);
						//Deprecated function but convertion can be made
						
						long years = nowDate.getYear() - refreshDate.getYear();
						if(years <= 1)
						{
							return "1 year ago.";
						}
						else
							return String.format("%s years ago.", (new Long(years)).toString());
					}
						
					
				}
			}
			
		}
				
	}
	
	public static IRSReportStructure getReportStructure(IContext context, IDocumentInstance idi)
	{
		return ServicesHelper.getReportSpecService().getReportStructure(context, idi);
		
	}
	
	/**
	 * True only when at least one needed parameter is not a context parameter. An empty needed
	 * list gives false without filtering.
	 */
	public static boolean hasPromptParameters(IContext context, Workspace workspace)
	{
		ParameterService parameterService = DSLServicesHelper.getParameterService(context);
		List<Parameter> paramList = parameterService.getNeededParameters(workspace);
		if(paramList.size() > 0)
		{
		    List<Parameter> promptList = Parameters.getNonContextParameters(paramList);
		    if(promptList.size() > 0)
		    {
		    	return true;
		    }
		}
		
		return false;
	}
	
	/**
	 * True only when at least one needed parameter is a context parameter; an empty needed list
	 * gives false.
	 */
	public static boolean hasContextParameters(IContext context, Workspace workspace)
	{
		ParameterService parameterService = DSLServicesHelper.getParameterService(context);
		List<Parameter> paramList = parameterService.getNeededParameters(workspace);
		if(paramList.size() > 0)
		{
			List<ContextParameter> ctxList = Parameters.getContextParameters(paramList);
			if(ctxList.size() > 0)
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Ends the drill per report ID only for reports whose state is in drill mode or whose output
	 * is in drill mode. Other reports are left as they are.
	 */
	public static void endDrillIfDrillIsActivate(DocumentInstanceWrapper docWrapper){
		IDrillState drillState = ServicesHelper.getDocumentInstanceService().getDrillState(docWrapper.getContext(), docWrapper.getDocument());
		Map<String, IReportDrillState>drillStateByReport = drillState.getReportsDrillState();
		IReportEngineDrillService drillService = ServicesHelper.getReportEngineDrillService();
		for(String rid : drillStateByReport.keySet()){
			if(drillStateByReport.get(rid).isInDrillMode() || drillStateByReport.get(rid).isOutputInDrillMode()){
				drillService.endDrill(docWrapper.getContext(), docWrapper.getDocument(), rid);
			}
		}
	}

	
	public static boolean hasServerStateChangedSinceLastTokenGeneration(IContext context, IDocumentInstance doc){
		return ServicesHelper.getDocumentInstanceManagementService()
				.hasServerStateChangedSinceLastTokenGeneration(context, doc);
	}
	
	/**
	 * get the full cmsID folder path for the current document
	 * @param docIW
	 */
	public static List<String> getFolderCuIDPath(DocumentInstanceWrapper docIW){
		// The path starts with "home" followed by the folder CUIDs from getItemFolderPath. A
		// document ID of -1 only logs a warning and returns an empty list. Any exception is logged
		// and the list built so far is returned.
		List<String> folderCuIDPath =  new ArrayList<String>();
		try{
			if(docIW.getDocumentId() != -1){
				FolderManager folderManager;
				String itemCuID = docIW.getDocumentInfo().cuid();
				SessionContext sessCtx = docIW.getSessionContext();
				folderManager =  sessCtx.getUserSession().getResourceManager().getFolderManager();
				String[] foldersCuId = folderManager.getItemFolderPath(itemCuID);
				
				// add home as root
				folderCuIDPath.add("home");
				for(String folderCuId : foldersCuId){
					folderCuIDPath.add(folderCuId);
				}
				// remove the personal folder level from the path
				FolderInfo personalFolder = folderManager.getRootPersonalFolder();
				// If the personal root folder's CUID appears anywhere in the path, the entry at
				// index 1 (the first folder after "home") is dropped. For example, ["home",
				// personalRoot, sub] becomes ["home", sub].
				if(folderCuIDPath.contains(personalFolder.cuid()))
					folderCuIDPath.remove(1);
			}else{
				WILogger.warn(DocumentHelper.class,"getFolderCuIDPath - the current document has no docID. Unable to return the path on the CMS.");
			}
			
		}catch(Exception ex){
			WILogger.error(DocumentHelper.class, ex,"getfolderCuIDPath error");
		}
		
		return folderCuIDPath;
	}
	
	
	

}
