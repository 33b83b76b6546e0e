/*
 * Holds a serializable pair of a numeric status code and its description; the no-argument
 * constructor leaves both null until the setters fill them.
 */
package hr.pelveza.anketa.data;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Status realizacije/izvodjenja tematike/entiteta ankete
 */
public class Status implements Serializable
{

	private Integer status;

	private String opisStatus; // opis

	public Status(Integer status, String opisStatus)
	{
		this.status = status;
		this.opisStatus = opisStatus;
	}

	public Status()
	{
	}

	public Integer getStatus()
	{
		return status;
	}

	public void setStatus(Integer status)
	{
		this.status = status;
	}

	public String getOpisStatus()
	{
		return opisStatus;
	}

	public void setOpisStatus(String opisStatus)
	{
		this.opisStatus = opisStatus;
	}

	@Override
	public String toString()
	{
		// ToStringBuilder's default style prints each field by name and shows null fields as
		// <null> instead of failing.
		return new ToStringBuilder(this).append("status", status).append("opisStatus", opisStatus).toString();
	}
}
