/*
 * Lists the climate type codes. Each code pairs the text id that Municipio.getClimaticType matches
 * against simbolo with an ARGB color int, parsed once when the enum loads; the four B subtypes
 * share one color.
 */
package br.com.zennera.climatic.model;

import android.graphics.Color;

public enum ClimaticType {
	A("A", Color.parseColor("#000000")),
	B4("B4", Color.parseColor("#4194d0")),
	B3("B3", Color.parseColor("#4194d0")),
	B2("B2", Color.parseColor("#4194d0")),
	B1("B1", Color.parseColor("#4194d0")),
	C2("C2", Color.parseColor("#6bcff6")),
	C1("C1", Color.parseColor("#fff79a")),
	D("D", Color.parseColor("#fbbb85")),
	E("E", Color.parseColor("#f2706c"));

	public String typeId;
	public int color;

	ClimaticType(String typeId, int color) {
		this.typeId = typeId;
		this.color = color;
	}

	public String getTypeId() {
		return typeId;
	}

	public int getColor() {
		return color;
	}
}
