package com.dalbelia.passport.reader.model;

/**
 * One row of a document-type list: a type (name and nMainId) with its checked state, or a
 * header, which carries only a title.
 */
public class DocTypeAndName {
	private String name;
	private int nMainId;
	private String title;
	private boolean checked;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getnMainId() {
		return nMainId;
	}

	public void setnMainId(int nMainId) {
		this.nMainId = nMainId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
