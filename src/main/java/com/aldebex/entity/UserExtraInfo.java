/*
 * Role data in the shape submitted through UserAdapter.submitGameRoleInfo, which hands it to the
 * channel unchanged. UserTest shows User.submitGameInfo posting role/update from it only while
 * logged in, with roleId sent as gameRoleID.
 */
package com.aldebex.entity;

public class UserExtraInfo {

	/**
	 * Ends up as gameRoleID in the role/update body, r1 in UserTest.
	 */
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String power;
	private String partyID;
	private String partyName;
	private String professionName;
	private String professionID;
	/**
	 * A long, unlike GameRoleInfo's String create time, so it defaults to 0 rather than null.
	 */
	private long roleCreateTime;
	private String serverId;
	private String serverName;
	private String vip;
	/**
	 * UserTest submits type 1 while logged in and type 2 after logout and expects the
	 * SET_GAME_ROLE plugin's third argument to go from true to false.
	 */
	private int type;

	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public String getPower() { return power; }
	public void setPower(String power) { this.power = power; }
	public String getPartyID() { return partyID; }
	public void setPartyID(String partyID) { this.partyID = partyID; }
	public String getPartyName() { return partyName; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
	public String getProfessionName() { return professionName; }
	public void setProfessionName(String professionName) { this.professionName = professionName; }
	public String getProfessionID() { return professionID; }
	public void setProfessionID(String professionID) { this.professionID = professionID; }
	public long getRoleCreateTime() { return roleCreateTime; }
	public void setRoleCreateTime(long roleCreateTime) { this.roleCreateTime = roleCreateTime; }
	public String getServerId() { return serverId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getVip() { return vip; }
	public void setVip(String vip) { this.vip = vip; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
}
