package com.sv.utils;

public class RobotUtils {
}
