// Stand-in for the one-click login SDK's internal monitoring record (a type its internal class a_2 holds).
package com.mobile.auth.gatewayauth.model;

public class MonitorStruct {
}
