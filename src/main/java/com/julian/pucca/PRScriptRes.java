/*
 * Declares no members, so implementing it adds no methods.
 */
package com.julian.pucca;

public interface PRScriptRes
{
}
