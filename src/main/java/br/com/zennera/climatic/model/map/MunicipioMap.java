/*
 * Pairs a map region's id, name and state code with its Municipio, which may be null, and with the
 * outline points collected through addCoordinate.
 */
package br.com.zennera.climatic.model.map;

import br.com.zennera.climatic.model.Municipio;

import java.util.ArrayList;
import java.util.List;

public class MunicipioMap {

	private Long id;

	private String nome;

	private String uf;

	private Municipio municipio;

	private List<Coordinate> coordinates;

	public MunicipioMap(Long id, String nome, String uf, Municipio municipio) {
		this.id = id;
		this.nome = nome;
		this.uf = uf;
		this.municipio = municipio;
		this.coordinates = new ArrayList<>();
	}


	public Long getId() {
		return this.id;
	}

	public String getNome() {
		return this.nome;
	}

	public String getUf() {
		return this.uf;
	}

	/**
	 * Returns the live list, so changes made by callers show in this object.
	 */
	public List<Coordinate> getCoordinates() {
		return this.coordinates;
	}

	public Municipio getMunicipio() {
		return this.municipio;
	}

	public boolean addCoordinate(Coordinate coordinate) {
		return this.coordinates.add(coordinate);
	}
}
