/*
 * Checks GraphicsTools' geometry helpers against exact values. It covers a 3-4-5 triangle for
 * distance, degree/radian conversion both ways, and Direction from the origin to each of the eight
 * compass points. Direction must run counterclockwise from 0, giving 5π/4 to 7π/4 for points below
 * the x axis rather than negative angles.
 */
package com.weltanor.graphics;

import static org.junit.Assert.*;

import android.graphics.PointF;

import org.junit.Test;

public class GraphicsToolsTest {

	static final PointF O = new PointF(0, 0);

	@Test
	public void distanceAndAngles() {
		// From (1, 1) to (4, 5) the offsets are 3 and 4, so the distance is 5.
		assertEquals(5, GraphicsTools.PointsDistance(new PointF(1, 1), new PointF(4, 5)), 1e-9);
		assertEquals(Math.PI / 2, GraphicsTools.DegToRads(90), 1e-9);
		assertEquals(180, GraphicsTools.RadsToDeg(Math.PI), 1e-9);
	}

	@Test
	public void directionInEachQuadrant() {
		assertEquals(Math.PI / 4, GraphicsTools.Direction(O, new PointF(1, 1)), 1e-6);
		assertEquals(Math.PI / 2, GraphicsTools.Direction(O, new PointF(0, 1)), 1e-6);
		assertEquals(3 * Math.PI / 4, GraphicsTools.Direction(O, new PointF(-1, 1)), 1e-6);
		assertEquals(Math.PI, GraphicsTools.Direction(O, new PointF(-1, 0)), 1e-6);
		assertEquals(5 * Math.PI / 4, GraphicsTools.Direction(O, new PointF(-1, -1)), 1e-6);
		assertEquals(3 * Math.PI / 2, GraphicsTools.Direction(O, new PointF(0, -1)), 1e-6);
		assertEquals(7 * Math.PI / 4, GraphicsTools.Direction(O, new PointF(1, -1)), 1e-6);
	}
}
