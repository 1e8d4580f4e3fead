/*
 * Holds one spinner entry: string and image resource ids, a type number that SettingsFree uses to
 * index PlanetType.values(), and an enabled flag that the three-argument constructor sets to true.
 */
package com.telrivel.wallpaper.unreal;

public class TypeInfo {

	private int m_nameRes;
	private int m_type;
	private int m_imageRes;
	private boolean m_isEnabled;
	public TypeInfo(int nameRes, int type, int imageRes) {
		this(nameRes, type, imageRes, true);
	}
	public TypeInfo(int nameRes, int type, int imageRes, boolean isEnabled) {
		m_nameRes = nameRes;
		m_type = type;
		m_imageRes = imageRes;
		m_isEnabled = isEnabled;
	}
	
	public boolean getIsEnabled() {
		return m_isEnabled;
	}

	public int getNameRes() {
		return m_nameRes;
	}
	
	public int getType() {
		return m_type;
	}
	
	public int getImageRes() {
		return m_imageRes;
	}
}
