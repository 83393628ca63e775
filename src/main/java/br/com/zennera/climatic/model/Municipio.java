/*
 * Holds one municipality's record as Gson fills it from municipios.json, with no setters;
 * Serializable so it can travel in an Intent extra.
 */
package br.com.zennera.climatic.model;

import java.io.Serializable;

public class Municipio implements Serializable {
	private Long id;
	private String cidade;
	private Double lat;
	private Double lon;
	private Double exc;
	private Double def;
	private Double etp;
	private Double iu;
	private String simbolo;
	private String simbolo2;

	public Municipio() {
	}

	public Long getId() {
		return id;
	}


	public String getCidade() {
		return cidade;
	}


	public Double getLat() {
		return lat;
	}

	public Double getLon() {
		return lon;
	}

	public Double getExc() {
		return exc;
	}

	public Double getDef() {
		return def;
	}

	public Double getEtp() {
		return etp;
	}

	public Double getIu() {
		return iu;
	}

	public String getSimbolo() {
		return simbolo;
	}

	public String getSimbolo2() {
		return simbolo2;
	}

	/**
	 * Scans the enum for the constant whose typeId equals simbolo and returns null when none
	 * matches, including when simbolo is null.
	 */
	public ClimaticType getClimaticType() {

		for (ClimaticType type: ClimaticType.values()) {
			if (type.getTypeId().equals(this.simbolo))
				return type;
		}

		return null;
	}
}
