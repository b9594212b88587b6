package com.weltanor.graphics;

import android.graphics.PointF;

/**
 * <u>Graphics tools</u>
 * <P>
 * Class that implements some functions used in graphics operations
 * </P>
 */
public class GraphicsTools {

	/**
	 * Function that returns a distance between two points
	 * 
	 * @param Point1
	 *            First point
	 * @param Point2
	 *            Last point
	 * @return The distance between those points
	 */
	public static double PointsDistance(PointF Point1, PointF Point2) {
		double h1, h2;
		h1 = Math.abs(Point1.x - Point2.x);
		h2 = Math.abs(Point1.y - Point2.y);
		// Straight-line distance: (0,0) to (3,4) gives sqrt(9 + 16) = 5.
		return Math.sqrt(Math.pow(h1, 2.0) + Math.pow(h2, 2.0));
	}

	/**
	 * Function that returns a value of angle in Radians from a value given in
	 * Degrees
	 * 
	 * @param AngleDeg
	 *            The angle in Degrees
	 * @return The value in Radians
	 */
	public static double DegToRads(double AngleDeg) {
		// Example: 90 degrees gives PI * 90 / 180 = PI/2, about 1.5708.
		return (Math.PI * AngleDeg) / 180.0;
	}

	/**
	 * Function that returns a value of angle in Degrees from a value given in
	 * Radians
	 * 
	 * @param AngleRads
	 *            The angle in Radians
	 * @return The value in Degrees
	 */
	public static double RadsToDeg(double AngleRads) {
		// Example: PI radians gives 180 * PI / PI = 180 degrees.
		return (180.0 * AngleRads) / Math.PI;
	}

	/**
	 * Function that returns a direction between two points
	 * 
	 * @param Point1
	 *            First point
	 * @param Point2
	 *            Last point
	 * @return The direction between those points
	 */
	public static double Direction(PointF Point1, PointF Point2) {
		double result = 0.0f;
		double dist = GraphicsTools.PointsDistance(Point1, Point2);

		// Each branch covers one quadrant, so the result runs from 0 to 2*PI, counted from +x
		// toward +y. If the two points are equal, dist is 0 and the first branch divides 0 by 0,
		// which returns NaN.
		if (Point1.x <= Point2.x && Point1.y <= Point2.y) {
			result = Math.asin((Point2.y - Point1.y) / dist);
		}
		if (Point1.x > Point2.x && Point1.y <= Point2.y) {
			result = (Math.PI / 2.0) + Math.asin((Point1.x - Point2.x) / dist);
		}
		if (Point1.x > Point2.x && Point1.y > Point2.y) {
			result = Math.PI + Math.asin((Point1.y - Point2.y) / dist);
		}
		if (Point1.x <= Point2.x && Point1.y > Point2.y) {
			result = (2 * Math.PI) - Math.asin((Point1.y - Point2.y) / dist);
		}

		return result;
	}

}
