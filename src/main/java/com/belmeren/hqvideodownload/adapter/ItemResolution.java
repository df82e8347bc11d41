/*
 * Holds one downloadable video link with either a resolution label and video id, or a display
 * name; fields that the chosen constructor does not set stay null until set.
 */
package com.belmeren.hqvideodownload.adapter;

public class ItemResolution {
	private String resolution;
	private String link;
	private String idVideo;
	private String nameVideo;
	
	/**
	 * Used for each stream parsed from a video config, with the resolution in height x width form.
	 */
	public ItemResolution(String resolution, String link, String idVideo) {
		this.resolution = resolution;
		this.link = link;
		this.idVideo =idVideo;
	}
	
	public ItemResolution(String link, String nameVideo) {
		this.link = link;
		this.nameVideo = nameVideo;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public void setLink(String link) {
		this.link = link;
	}
	
	public String getLink() {
		return link;
	}
	
	public String getIdVideo() {
		return idVideo;
	}
	
	public void setIdVideo(String idVideo) {
		this.idVideo = idVideo;
	}

	public void setNameVideo(String nameVideo) {
		this.nameVideo = nameVideo;
	}

	public String getNameVideo() {
		return nameVideo;
	}
	
}
