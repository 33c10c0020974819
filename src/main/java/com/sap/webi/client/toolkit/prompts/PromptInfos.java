/*
 * Declares PromptInfos, a public class with no members or behaviour.
 */
package com.sap.webi.client.toolkit.prompts;

public class PromptInfos
{
}
