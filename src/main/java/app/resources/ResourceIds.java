/*
 * Holds two groups of public constants and no methods, so no call order applies: int positions,
 * and int arrays of resource IDs. The positions are compile-time constants that other code uses as
 * indexes into arrays like the ones below. Many positions share a value, such as 0, so a position
 * means something only next to the array it is used with. Each array is built once, when the class
 * is initialized, and every reader shares that one object.
 */
package app.resources;

/**
 * The class is final, so it cannot be subclassed. No constructor is written, so Java supplies a
 * public no-argument one. An instance would add nothing, because every member is static.
 */
public final class ResourceIds {
    // Positions within the attribute arrays below
    public static final int ID_A0 = 15;
    /**
     * Each int here is a compile-time constant, so its value is copied into every class compiled
     * against it. After changing one, those classes must be recompiled, or they keep the old
     * number. The values cannot be read off the names: ID_A2 = 1 and ID_B1 = 0 sit right beside
     * ID_B2 = 2.
     */
    public static final int ID_A2 = 1;
    public static final int ID_A3 = 7;
    public static final int ID_A4 = 11;
    public static final int ID_A5 = 2;
    public static final int ID_A6 = 0;
    /**
     * The 7-suffixed values go up to 71 (ID_R7), so an array indexed with all of them needs at
     * least 72 entries. ARR_z6 below has exactly 72. A 29-entry array such as ARR_a would throw
     * ArrayIndexOutOfBoundsException at ID_A7 = 52 and at every larger value.
     */
    public static final int ID_A7 = 52;
    public static final int ID_B0 = 16;
    public static final int ID_B1 = 0;
    public static final int ID_B2 = 2;
    public static final int ID_B3 = 8;
    public static final int ID_B4 = 12;
    public static final int ID_B5 = 3;
    public static final int ID_B6 = 1;
    public static final int ID_B7 = 53;
    public static final int ID_C0 = 17;
    public static final int ID_C1 = 1;
    public static final int ID_C2 = 3;
    public static final int ID_C3 = 9;
    public static final int ID_C4 = 13;
    public static final int ID_C5 = 4;
    public static final int ID_C6 = 2;
    public static final int ID_C7 = 54;
    public static final int ID_D0 = 18;
    public static final int ID_D1 = 2;
    public static final int ID_D2 = 4;
    public static final int ID_D3 = 10;
    public static final int ID_D4 = 14;
    public static final int ID_D5 = 5;
    public static final int ID_D6 = 3;
    public static final int ID_D7 = 55;
    public static final int ID_E0 = 19;
    public static final int ID_E1 = 3;
    public static final int ID_E2 = 5;
    public static final int ID_E4 = 15;
    public static final int ID_E5 = 6;
    public static final int ID_E6 = 4;
    public static final int ID_E7 = 56;
    public static final int ID_F0 = 20;
    public static final int ID_F1 = 4;
    public static final int ID_F2 = 6;
    public static final int ID_F4 = 16;
    public static final int ID_F5 = 9;
    public static final int ID_F6 = 5;
    public static final int ID_F7 = 57;
    public static final int ID_G0 = 21;
    public static final int ID_G1 = 5;
    public static final int ID_G2 = 7;
    public static final int ID_G4 = 17;
    public static final int ID_G5 = 10;
    public static final int ID_G6 = 6;
    public static final int ID_G7 = 58;
    public static final int ID_H0 = 22;
    public static final int ID_H1 = 6;
    public static final int ID_H2 = 8;
    public static final int ID_H3 = 0;
    public static final int ID_H4 = 18;
    public static final int ID_H6 = 7;
    public static final int ID_H7 = 59;
    public static final int ID_I0 = 23;
    public static final int ID_I1 = 7;
    public static final int ID_I2 = 9;
    public static final int ID_I3 = 1;
    public static final int ID_I4 = 19;
    /**
     * The 5-suffixed values fall from ID_G5 = 10 back to 2 here. As a result ID_I5 equals ID_A5,
     * and ID_J5 equals ID_B5.
     */
    public static final int ID_I5 = 2;
    public static final int ID_I6 = 8;
    public static final int ID_I7 = 62;
    public static final int ID_J0 = 24;
    public static final int ID_J1 = 8;
    public static final int ID_J2 = 10;
    public static final int ID_J4 = 20;
    public static final int ID_J5 = 3;
    public static final int ID_J6 = 9;
    public static final int ID_J7 = 63;
    /**
     * ID_K through ID_Z run from 0 to 15 with one value per letter and no gaps. Using ID_Z = 15
     * needs an array of at least 16 entries. The 6-entry ARR_e, for example, accepts only ID_K
     * through ID_P, which are 0 to 5.
     */
    public static final int ID_K = 0;
    public static final int ID_K0 = 25;
    public static final int ID_K1 = 9;
    public static final int ID_K2 = 11;
    public static final int ID_K3 = 0;
    public static final int ID_K4 = 21;
    public static final int ID_K5 = 4;
    public static final int ID_K6 = 10;
    public static final int ID_K7 = 64;
    public static final int ID_L = 1;
    public static final int ID_L0 = 26;
    public static final int ID_L1 = 10;
    public static final int ID_L2 = 12;
    public static final int ID_L3 = 1;
    public static final int ID_L4 = 22;
    public static final int ID_L5 = 5;
    public static final int ID_L6 = 11;
    public static final int ID_L7 = 65;
    public static final int ID_M = 2;
    public static final int ID_M0 = 27;
    public static final int ID_M1 = 11;
    public static final int ID_M2 = 13;
    public static final int ID_M4 = 23;
    public static final int ID_M5 = 6;
    public static final int ID_M6 = 12;
    public static final int ID_M7 = 66;
    public static final int ID_N = 3;
    public static final int ID_N0 = 28;
    public static final int ID_N1 = 12;
    public static final int ID_N2 = 14;
    public static final int ID_N4 = 24;
    public static final int ID_N6 = 13;
    public static final int ID_N7 = 67;
    public static final int ID_O = 4;
    public static final int ID_O0 = 29;
    /**
     * ID_O1 and ID_O2 are both 15, and ID_P1 and ID_P2 are both 16. Case labels in one switch must
     * differ, so the two members of a pair cannot both label cases in the same switch. Code that
     * compares a position with one of them also matches the other.
     */
    public static final int ID_O1 = 15;
    public static final int ID_O2 = 15;
    public static final int ID_O3 = 0;
    public static final int ID_O4 = 25;
    public static final int ID_O6 = 14;
    public static final int ID_O7 = 68;
    public static final int ID_P = 5;
    public static final int ID_P0 = 30;
    public static final int ID_P1 = 16;
    public static final int ID_P2 = 16;
    public static final int ID_P3 = 1;
    public static final int ID_P4 = 26;
    public static final int ID_P6 = 15;
    public static final int ID_P7 = 69;
    public static final int ID_Q = 6;
    public static final int ID_Q0 = 31;
    public static final int ID_Q2 = 19;
    public static final int ID_Q3 = 2;
    public static final int ID_Q4 = 27;
    /**
     * The 5-suffixed values restart at 0 here, and again at ID_c5, ID_h5, ID_j5, ID_n5 and ID_y5.
     * Six constants in that series therefore name position 0.
     */
    public static final int ID_Q5 = 0;
    public static final int ID_Q6 = 16;
    public static final int ID_Q7 = 70;
    public static final int ID_R = 7;
    public static final int ID_R0 = 32;
    public static final int ID_R1 = 0;
    public static final int ID_R2 = 20;
    public static final int ID_R4 = 30;
    public static final int ID_R5 = 1;
    public static final int ID_R6 = 17;
    public static final int ID_R7 = 71;
    public static final int ID_S = 8;
    public static final int ID_S0 = 33;
    public static final int ID_S2 = 21;
    public static final int ID_S3 = 0;
    public static final int ID_S4 = 31;
    public static final int ID_S5 = 2;
    public static final int ID_S6 = 18;
    public static final int ID_T = 9;
    public static final int ID_T0 = 34;
    public static final int ID_T3 = 1;
    public static final int ID_T4 = 32;
    public static final int ID_T5 = 3;
    public static final int ID_T6 = 19;
    /**
     * The 7-suffixed series restarts here: ID_T7, ID_U7 and ID_V7 are 0, 1 and 2. It picks up
     * again at ID_a7 = 26 and climbs to ID_z7 = 51, next to ID_A7 = 52. Taken together, the series
     * covers 0 to 2 and 26 to 71, except for 60 and 61.
     */
    public static final int ID_T7 = 0;
    public static final int ID_U = 10;
    public static final int ID_U0 = 35;
    public static final int ID_U2 = 0;
    public static final int ID_U3 = 2;
    public static final int ID_U4 = 33;
    public static final int ID_U5 = 4;
    public static final int ID_U6 = 20;
    public static final int ID_U7 = 1;
    public static final int ID_V = 11;
    public static final int ID_V0 = 36;
    public static final int ID_V2 = 1;
    public static final int ID_V4 = 34;
    public static final int ID_V5 = 5;
    public static final int ID_V6 = 21;
    public static final int ID_V7 = 2;
    public static final int ID_W = 12;
    public static final int ID_W0 = 37;
    public static final int ID_W1 = 0;
    public static final int ID_W2 = 2;
    public static final int ID_W5 = 6;
    public static final int ID_W6 = 22;
    public static final int ID_X = 13;
    public static final int ID_X0 = 39;
    public static final int ID_X1 = 1;
    public static final int ID_X2 = 3;
    public static final int ID_X3 = 0;
    public static final int ID_X5 = 7;
    public static final int ID_X6 = 23;
    public static final int ID_Y = 14;
    public static final int ID_Y0 = 40;
    public static final int ID_Y1 = 2;
    public static final int ID_Y3 = 1;
    public static final int ID_Y5 = 8;
    public static final int ID_Y6 = 24;
    public static final int ID_Z = 15;
    public static final int ID_Z0 = 41;
    public static final int ID_Z2 = 1;
    public static final int ID_Z3 = 2;
    public static final int ID_Z5 = 9;
    public static final int ID_Z6 = 25;
    /**
     * The lowercase 0-suffixed values overlap the uppercase ones: ID_a0 = 16 equals ID_B0, and
     * ID_b0 = 17 equals ID_C0. The case of a letter in a name does not keep positions apart.
     */
    public static final int ID_a0 = 16;
    public static final int ID_a3 = 2;
    public static final int ID_a4 = 3;
    public static final int ID_a7 = 26;
    public static final int ID_b0 = 17;
    public static final int ID_b3 = 3;
    public static final int ID_b4 = 4;
    public static final int ID_b7 = 27;
    public static final int ID_c0 = 18;
    public static final int ID_c3 = 4;
    public static final int ID_c5 = 0;
    public static final int ID_c7 = 28;
    public static final int ID_d0 = 19;
    public static final int ID_d1 = 0;
    public static final int ID_d3 = 6;
    public static final int ID_d7 = 29;
    public static final int ID_e0 = 20;
    public static final int ID_e1 = 1;
    public static final int ID_e3 = 7;
    public static final int ID_e7 = 30;
    public static final int ID_f0 = 21;
    public static final int ID_f3 = 8;
    public static final int ID_f7 = 31;
    public static final int ID_g0 = 23;
    public static final int ID_g1 = 0;
    public static final int ID_g3 = 9;
    public static final int ID_g7 = 32;
    public static final int ID_h1 = 1;
    public static final int ID_h5 = 0;
    public static final int ID_h7 = 33;
    public static final int ID_i1 = 2;
    public static final int ID_i3 = 0;
    public static final int ID_i7 = 34;
    public static final int ID_j3 = 1;
    public static final int ID_j5 = 0;
    public static final int ID_j7 = 35;
    public static final int ID_k3 = 2;
    public static final int ID_k6 = 0;
    public static final int ID_k7 = 36;
    /**
     * ID_l through ID_t count from 0 to 8. Their values coincide with ID_K through ID_S, so ID_l
     * and ID_K are both 0.
     */
    public static final int ID_l = 0;
    public static final int ID_l3 = 3;
    public static final int ID_l6 = 1;
    public static final int ID_l7 = 37;
    public static final int ID_m = 1;
    public static final int ID_m0 = 0;
    public static final int ID_m3 = 4;
    public static final int ID_m6 = 2;
    public static final int ID_m7 = 38;
    public static final int ID_n = 2;
    public static final int ID_n0 = 1;
    public static final int ID_n3 = 5;
    public static final int ID_n5 = 0;
    public static final int ID_n6 = 3;
    public static final int ID_n7 = 39;
    public static final int ID_o = 3;
    public static final int ID_o0 = 3;
    public static final int ID_o3 = 6;
    public static final int ID_o5 = 1;
    public static final int ID_o6 = 4;
    public static final int ID_o7 = 40;
    public static final int ID_p = 4;
    public static final int ID_p0 = 4;
    public static final int ID_p3 = 7;
    public static final int ID_p4 = 0;
    public static final int ID_p5 = 2;
    public static final int ID_p6 = 5;
    public static final int ID_p7 = 41;
    public static final int ID_q = 5;
    public static final int ID_q0 = 5;
    public static final int ID_q3 = 8;
    public static final int ID_q4 = 1;
    public static final int ID_q5 = 3;
    public static final int ID_q6 = 6;
    public static final int ID_q7 = 42;
    public static final int ID_r = 6;
    public static final int ID_r0 = 6;
    public static final int ID_r3 = 9;
    public static final int ID_r4 = 2;
    public static final int ID_r5 = 4;
    public static final int ID_r6 = 7;
    public static final int ID_r7 = 43;
    public static final int ID_s = 7;
    public static final int ID_s0 = 7;
    public static final int ID_s2 = 0;
    public static final int ID_s4 = 3;
    public static final int ID_s5 = 5;
    public static final int ID_s6 = 8;
    public static final int ID_s7 = 44;
    public static final int ID_t = 8;
    public static final int ID_t0 = 8;
    public static final int ID_t2 = 1;
    public static final int ID_t4 = 4;
    public static final int ID_t5 = 6;
    public static final int ID_t6 = 9;
    public static final int ID_t7 = 45;
    public static final int ID_u0 = 9;
    public static final int ID_u2 = 2;
    public static final int ID_u3 = 0;
    public static final int ID_u4 = 5;
    public static final int ID_u5 = 7;
    public static final int ID_u6 = 10;
    public static final int ID_u7 = 46;
    public static final int ID_v0 = 10;
    public static final int ID_v2 = 3;
    public static final int ID_v3 = 1;
    public static final int ID_v4 = 6;
    public static final int ID_v5 = 8;
    public static final int ID_v6 = 12;
    public static final int ID_v7 = 47;
    /**
     * ID_w, ID_x and ID_y count 0 to 2 once more. ID_w, ID_l and ID_K all equal 0, so a check such
     * as position == ID_w cannot tell these constants apart.
     */
    public static final int ID_w = 0;
    public static final int ID_w0 = 11;
    public static final int ID_w2 = 4;
    public static final int ID_w3 = 2;
    public static final int ID_w4 = 7;
    public static final int ID_w5 = 9;
    public static final int ID_w6 = 14;
    public static final int ID_w7 = 48;
    public static final int ID_x = 1;
    public static final int ID_x0 = 12;
    public static final int ID_x2 = 5;
    public static final int ID_x3 = 3;
    public static final int ID_x4 = 8;
    public static final int ID_x7 = 49;
    public static final int ID_y = 2;
    public static final int ID_y0 = 13;
    public static final int ID_y1 = 0;
    public static final int ID_y3 = 4;
    public static final int ID_y4 = 9;
    public static final int ID_y5 = 0;
    public static final int ID_y6 = 0;
    public static final int ID_y7 = 50;
    public static final int ID_z0 = 14;
    public static final int ID_z1 = 1;
    public static final int ID_z2 = 0;
    public static final int ID_z3 = 6;
    public static final int ID_z4 = 10;
    public static final int ID_z5 = 1;
    /**
     * ID_z7 = 51 is one below ID_A7 = 52. Listed in value order, the 7-suffixed constants run
     * through the lowercase block and then continue with the uppercase one.
     */
    public static final int ID_z7 = 51;
    // Resource ID arrays
    public static final int[] ARR_a = new int[]{2130968651, 2130968658, 2130968659, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968937, 2130968964, 2130968965, 2130968998, 2130969123, 2130969131, 2130969137, 2130969138, 2130969142, 2130969160, 2130969184, 2130969405, 2130969534, 2130969588, 2130969607, 2130969608, 2130969738, 2130969742, 2130969881, 2130969895};
    /**
     * A one-entry array accepts only index 0. The same value, 16842931, also opens ARR_s1, ARR_m2
     * and ARR_o4, where it sits at index 0 as well.
     */
    public static final int[] ARR_b = new int[]{16842931};
    /**
     * 16843071 is at index 0 here and at index 0 of ARR_j0, but at index 11 of ARR_n1. A position
     * is therefore meaningful only with the array it was taken for.
     */
    public static final int[] ARR_c = new int[]{16843071};
    /**
     * This array has length 0. Reading any index throws ArrayIndexOutOfBoundsException, while a
     * loop over it runs no iterations.
     */
    public static final int[] ARR_d = new int[0];
    public static final int[] ARR_e = new int[]{2130968651, 2130968658, 2130968809, 2130969123, 2130969742, 2130969895};
    public static final int[] ARR_f = new int[]{2130969029, 2130969166};
    public static final int[] ARR_g = new int[]{16842994, 2130968724, 2130968727, 2130969394, 2130969395, 2130969530, 2130969677, 2130969685};
    /**
     * ARR_c6 holds the same six values in the same order. The two are still distinct objects: ==
     * between them is false while Arrays.equals is true, and a write into one leaves the other
     * unchanged.
     */
    public static final int[] ARR_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 sits at index 1 here, but at index 0 in both ARR_j and ARR_d6.
     */
    public static final int[] ARR_i = new int[]{16842960, 16843161};
    public static final int[] ARR_j = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] ARR_k = new int[]{16842964, 16843919, 16844096, 2130968998, 2130969030, 2130969383, 2130969384, 2130969385, 2130969728};
    public static final int[] ARR_u = new int[]{2130969719, 2130969720, 2130969724, 2130969725};
    public static final int[] ARR_v = new int[]{2130969379, 2130969380, 2130969381};
    /**
     * A second empty array, separate from ARR_d. ARR_d == ARR_z is false even though both have
     * length 0.
     */
    public static final int[] ARR_z = new int[0];
    public static final int[] ARR_A = new int[]{16843033, 2130969708, 2130969878, 2130969879};
    public static final int[] ARR_B = new int[]{16843074, 2130969872, 2130969873, 2130969874};
    public static final int[] ARR_C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * This array has 22 entries (indexes 0 to 21). Its first value, 16842804, also opens ARR_C,
     * ARR_l0, ARR_k5, ARR_l5, ARR_R3, ARR_S7 and ARR_X7. The values 2130969100, 2130969109,
     * 2130969791 and 2130969846 are at indexes 16, 17, 20 and 21 here, but at 12 to 15 in ARR_j6.
     */
    public static final int[] ARR_D = new int[]{16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968977, 2130968978, 2130968979, 2130968980, 2130968982, 2130968983, 2130968984, 2130968985, 2130969002, 2130969064, 2130969100, 2130969109, 2130969308, 2130969387, 2130969791, 2130969846};
    /**
     * The largest entry, 2130969964, is 16,513,683 below Integer.MAX_VALUE (2147483647), so these
     * literals fit an int without a long suffix. Adding more than that to any entry wraps the
     * result to a negative number.
     */
    public static final int[] ARR_E = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968619, 2130968620, 2130968621, 2130968622, 2130968643, 2130968697, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968728, 2130968729, 2130968756, 2130968767, 2130968822, 2130968823, 2130968824, 2130968826, 2130968827, 2130968828, 2130968829, 2130968854, 2130968856, 2130968877, 2130968908, 2130968955, 2130968960, 2130968961, 2130968967, 2130968972, 2130968989, 2130968990, 2130968994, 2130968995, 2130968997, 2130969137, 2130969154, 2130969390, 2130969391, 2130969392, 2130969393, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969563, 2130969564, 2130969565, 2130969587, 2130969589, 2130969615, 2130969617, 2130969618, 2130969619, 2130969643, 2130969648, 2130969650, 2130969651, 2130969696, 2130969697, 2130969754, 2130969814, 2130969816, 2130969817, 2130969818, 2130969820, 2130969821, 2130969822, 2130969823, 2130969834, 2130969835, 2130969898, 2130969899, 2130969901, 2130969902, 2130969940, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964};
    public static final int[] ARR_F = new int[]{2130968652, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130969139, 2130969140, 2130969461, 2130969541, 2130969543, 2130969938, 2130969939};
    public static final int[] ARR_G = new int[]{16843065, 2130969128, 2130969161, 2130969474, 2130969669, 2130969671, 2130969910, 2130969913, 2130969918};
    /**
     * This array has 17 entries, so 16 is its last valid index. 2130968998 sits at index 2 here,
     * which is a different slot from the one it takes in the other arrays that contain it.
     */
    public static final int[] ARR_H = new int[]{2130968617, 2130968660, 2130968998, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969132, 2130969469, 2130969533, 2130969556, 2130969558, 2130969559, 2130969629};
    public static final int[] ARR_I = new int[]{16843072, 2130968883, 2130969178};
    /**
     * This array has 24 entries. Its indexes 14 to 20 hold the seven values of ARR_e2, in order. A
     * position in ARR_e2 therefore maps to this array by adding 14: 2130969556 is ARR_e2[3] and
     * ARR_J[17]. ARR_H5 matches the first five entries here and differs from index 5 on.
     */
    public static final int[] ARR_J = new int[]{16843039, 16843040, 16843840, 2130968660, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968689, 2130968690, 2130968691, 2130968692, 2130969117, 2130969410, 2130969411, 2130969412, 2130969556, 2130969558, 2130969559, 2130969562, 2130969655, 2130969663, 2130969668};
    public static final int[] ARR_h0 = new int[]{2130968626};
    public static final int[] ARR_i0 = new int[]{2130969614, 2130969666};
    /**
     * This array has 13 entries. 2130968902 is at index 10 here but at index 3 in ARR_x5. That
     * array also holds 2130968901 and 2130968904 among the values the two share, so the shared
     * values sit at different offsets in each.
     */
    public static final int[] ARR_j0 = new int[]{16843071, 16843072, 2130968732, 2130968733, 2130968734, 2130968736, 2130968737, 2130968738, 2130968899, 2130968900, 2130968902, 2130968903, 2130968905};
    public static final int[] ARR_k0 = new int[]{16843016, 2130968753, 2130968754, 2130968755};
    /**
     * This array has 42 entries in ascending order, valid indexes 0 to 41. Any index from 42 up
     * throws.
     */
    public static final int[] ARR_l0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968759, 2130968760, 2130968764, 2130968765, 2130968768, 2130968769, 2130968770, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968783, 2130968784, 2130968785, 2130968787, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130969016, 2130969129, 2130969143, 2130969148, 2130969631, 2130969655, 2130969663, 2130969673, 2130969836, 2130969851};
    public static final int[] ARR_a1 = new int[]{2130968758, 2130968779, 2130968780, 2130968781, 2130969652, 2130969686, 2130969688};
    public static final int[] ARR_b1 = new int[]{2130969162, 2130969164, 2130969165};
    public static final int[] ARR_c1 = new int[]{2130968798, 2130968801};
    public static final int[] ARR_f1 = new int[]{2130968799, 2130969441, 2130969653};
    public static final int[] ARR_j1 = new int[]{2130968813, 2130968814, 2130968815, 2130968906, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969047, 2130969111, 2130969464, 2130969637, 2130969639, 2130969729, 2130969881, 2130969883, 2130969884, 2130969891, 2130969894, 2130969897};
    public static final int[] ARR_k1 = new int[]{2130969317, 2130969318};
    public static final int[] ARR_l1 = new int[]{16843173, 16843551, 16844359, 2130968627, 2130969304};
    public static final int[] ARR_m1 = new int[]{16843015, 2130968721, 2130968730, 2130968731};
    /**
     * ARR_q1 repeats the first 13 entries here and then inserts 16843189 and 16843190. From that
     * point on its indexes run 2 higher: 16843551 is ARR_n1[13] but ARR_q1[15]. Further along, the
     * two arrays each include values the other lacks, so the offset between them keeps changing.
     */
    public static final int[] ARR_n1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968634, 2130968678, 2130968679, 2130968680, 2130968751, 2130968888, 2130968889, 2130968976, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969119, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969377, 2130969382, 2130969524, 2130969525, 2130969571, 2130969579, 2130969585, 2130969609, 2130969610, 2130969611, 2130969921, 2130969923, 2130969925, 2130969945};
    /**
     * 16842948 is at index 0 here, and also in ARR_n1, ARR_q1, ARR_k2, ARR_f5 and the one-entry
     * ARR_d8. In ARR_l2 it is at index 1, behind 16842927.
     */
    public static final int[] ARR_o1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968678, 2130968679, 2130968680, 2130968751, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968885, 2130968888, 2130968889, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969119, 2130969311, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969377, 2130969378, 2130969382};
    public static final int[] ARR_p1 = new int[]{2130968891, 2130969584};
    public static final int[] ARR_q1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968634, 2130968678, 2130968679, 2130968680, 2130968751, 2130968884, 2130968888, 2130968889, 2130968954, 2130968976, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969119, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969361, 2130969362, 2130969363, 2130969364, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969377, 2130969382, 2130969524, 2130969525, 2130969571, 2130969579, 2130969585, 2130969611, 2130969923, 2130969925};
    public static final int[] ARR_r1 = new int[]{2130969206, 2130969727};
    public static final int[] ARR_s1 = new int[]{16842931, 2130969314, 2130969315, 2130969316, 2130969365, 2130969375, 2130969376};
    public static final int[] ARR_t1 = new int[]{2130968641, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968938, 2130968939, 2130968940, 2130969471};
    public static final int[] ARR_u1 = new int[]{2130968639, 2130968640, 2130968677, 2130968821, 2130968981, 2130969116, 2130969695, 2130969857};
    /**
     * This value recurs at different positions elsewhere: index 0 here, 1 in ARR_w1, 2 in ARR_H, 3
     * in ARR_k and 12 in ARR_a.
     */
    public static final int[] ARR_v1 = new int[]{2130968998};
    public static final int[] ARR_w1 = new int[]{2130968812, 2130968998, 2130969040, 2130969041, 2130969129, 2130969673, 2130969678};
    public static final int[] ARR_x1 = new int[]{2130968681, 2130968682};
    public static final int[] ARR_A1 = new int[]{16842766, 2130968660, 2130968661, 2130968696, 2130968998, 2130969016, 2130969055, 2130969056, 2130969129, 2130969141, 2130969463, 2130969605, 2130969631, 2130969655, 2130969663, 2130969673, 2130969933};
    /**
     * The single value here is also the first entry of ARR_x1, which adds 2130968682 at index 1.
     */
    public static final int[] ARR_Q1 = new int[]{2130968681};
    public static final int[] ARR_S1 = new int[]{2130969195, 2130969388};
    public static final int[] ARR_T1 = new int[]{2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107};
    public static final int[] ARR_U1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969099, 2130969108, 2130969109, 2130969110, 2130969930};
    public static final int[] ARR_V1 = new int[]{16843017, 16843264, 2130969113};
    /**
     * ARR_a2 leaves out the middle value of this array. 16842755 stays at index 0 in both, but
     * 16842961 is at index 2 here and at index 1 there.
     */
    public static final int[] ARR_Z1 = new int[]{16842755, 16842960, 16842961};
    public static final int[] ARR_a2 = new int[]{16842755, 16842961};
    public static final int[] ARR_b2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ARR_c2 = new int[]{16843173, 16844052};
    public static final int[] ARR_d2 = new int[]{2130968629, 2130968693, 2130968715, 2130968907, 2130968928, 2130969155, 2130969156, 2130969157, 2130969158, 2130969554, 2130969633, 2130969634, 2130969635, 2130969947};
    public static final int[] ARR_e2 = new int[]{2130969410, 2130969411, 2130969412, 2130969556, 2130969558, 2130969559, 2130969562};
    /**
     * ARR_Y7 starts with this array's entries from index 1 onward. So ARR_Y7[k] equals ARR_f2[k +
     * 1] for k from 0 to 10, and the two differ at k = 11 (2130969921 against 2130968930).
     */
    public static final int[] ARR_f2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968930, 2130969115, 2130969524, 2130969526, 2130969921, 2130969923, 2130969925};
    /**
     * ARR_i2 matches this array through index 15. From index 16, ARR_i2 runs 2130969948 to
     * 2130969952, where this array runs 2130969949 to 2130969953. As a result, 2130969949 is at
     * index 16 here and 17 there, although both arrays have 21 entries.
     */
    public static final int[] ARR_g2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968930, 2130969115, 2130969524, 2130969526, 2130969923, 2130969925, 2130969949, 2130969950, 2130969951, 2130969952, 2130969953};
    public static final int[] ARR_h2 = new int[]{2130968930, 2130968976, 2130969115, 2130969204, 2130969526, 2130969571, 2130969573, 2130969574, 2130969575, 2130969576, 2130969689, 2130969923};
    public static final int[] ARR_i2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968930, 2130969115, 2130969524, 2130969526, 2130969923, 2130969925, 2130969948, 2130969949, 2130969950, 2130969951, 2130969952};
    public static final int[] ARR_j2 = new int[]{2130969115, 2130969526, 2130969527, 2130969528, 2130969544, 2130969546, 2130969547, 2130969927, 2130969928, 2130969929, 2130969942, 2130969943, 2130969944};
    public static final int[] ARR_k2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968678, 2130968679, 2130968680, 2130968751, 2130968888, 2130968889, 2130969119, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969377, 2130969382, 2130969462, 2130969466, 2130969473, 2130969477};
    public static final int[] ARR_l2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968965, 2130968970, 2130969467, 2130969672};
    public static final int[] ARR_m2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] ARR_n2 = new int[]{2130969159, 2130969163};
    public static final int[] ARR_o2 = new int[]{16843436, 16843437};
    public static final int[] ARR_p2 = new int[]{2130968653, 2130968654, 2130968655, 2130968656};
    public static final int[] ARR_q2 = new int[]{2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418};
    public static final int[] ARR_r2 = new int[]{16843296, 16843916, 2130969681, 2130969682, 2130969683, 2130969684};
    /**
     * This array has 22 entries. The values 16843191 to 16843194 sit at indexes 1 to 4 here, but
     * at 0 to 3 in ARR_h3, which lacks the leading 16842964.
     */
    public static final int[] ARR_y2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968660, 2130968661, 2130968916, 2130968998, 2130969142, 2130969144, 2130969145, 2130969146, 2130969149, 2130969150, 2130969631, 2130969655, 2130969663, 2130969730, 2130969731, 2130969896};
    /**
     * 16842766 is the first entry here, and also in ARR_A1, ARR_c4, ARR_N5 and ARR_z6.
     */
    public static final int[] ARR_T2 = new int[]{16842766, 2130968757, 2130969652, 2130969688};
    public static final int[] ARR_Y2 = new int[]{16843277, 2130968941, 2130968942, 2130968943, 2130968944, 2130969540, 2130969616, 2130969965, 2130969966, 2130969967};
    public static final int[] ARR_h3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969176, 2130969188, 2130969189, 2130969196, 2130969197, 2130969201};
    public static final int[] ARR_s3 = new int[]{16843237, 2130968735, 2130968759, 2130968761, 2130968762, 2130968763, 2130968764, 2130969631, 2130969655, 2130969663, 2130969721, 2130969730, 2130969731};
    public static final int[] ARR_t3 = new int[]{16843015, 2130968721, 2130968723, 2130968725, 2130968726, 2130968730, 2130968750, 2130968766, 2130969019, 2130969026, 2130969935};
    public static final int[] ARR_E3 = new int[]{2130969722, 2130969723};
    public static final int[] ARR_F3 = new int[]{2130968966, 2130968968, 2130968969, 2130968971, 2130969309};
    public static final int[] ARR_G3 = new int[]{2130968730, 2130969935};
    /**
     * The pair 2130969655 and 2130969663 appears side by side in many arrays, at a different place
     * in each. For example, it sits at indexes 21 and 22 of ARR_J and at 6 and 7 of ARR_H5.
     */
    public static final int[] ARR_J3 = new int[]{2130969655, 2130969663};
    public static final int[] ARR_M3 = new int[]{2130969860, 2130969861, 2130969862, 2130969914, 2130969915, 2130969916};
    /**
     * ARR_R3 differs from this array only at index 0, where it holds 16842804 instead of 16843958.
     * Indexes 1 and 2 hold the same values in both.
     */
    public static final int[] ARR_N3 = new int[]{16843958, 16844159, 2130969387};
    public static final int[] ARR_R3 = new int[]{16842804, 16844159, 2130969387};
    public static final int[] ARR_V3 = new int[]{2130968800, 2130969205};
    public static final int[] ARR_W3 = new int[]{2130969406, 2130969408, 2130969533, 2130969739, 2130969882};
    /**
     * ARR_d4 opens with 16842754, so 16842766, 16842960 and 16843156 each sit one index later
     * there. The last value here, 16843232, does not appear in ARR_d4.
     */
    public static final int[] ARR_c4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ARR_d4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968628, 2130968892, 2130969149, 2130969150, 2130969542, 2130969670, 2130969904};
    public static final int[] ARR_e4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969604, 2130969732};
    public static final int[] ARR_f4 = new int[]{2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483};
    public static final int[] ARR_g4 = new int[]{2130968631, 2130968634, 2130968976, 2130969523, 2130969525, 2130969571, 2130969609, 2130969610, 2130969611, 2130969923};
    public static final int[] ARR_h4 = new int[]{2130969545, 2130969548};
    public static final int[] ARR_i4 = new int[]{2130968637, 2130968929, 2130969311, 2130969484, 2130969524, 2130969674};
    public static final int[] ARR_j4 = new int[]{2130968945, 2130969312};
    public static final int[] ARR_k4 = new int[]{2130969788, 2130969789, 2130969790};
    public static final int[] ARR_l4 = new int[]{16843093, 16843097, 16843173, 2130969409, 2130969655};
    public static final int[] ARR_m4 = new int[]{2130968660, 2130968998, 2130969174, 2130969175, 2130969180, 2130969181, 2130969185, 2130969186, 2130969187, 2130969199, 2130969200, 2130969201, 2130969307, 2130969468};
    public static final int[] ARR_n4 = new int[]{2130969122, 2130969183, 2130969470, 2130969556, 2130969562};
    /**
     * This array has 35 entries (indexes 0 to 34) in ascending order. Arrays.binarySearch can
     * therefore find a value's position here: 2130968998 is at index 8.
     */
    public static final int[] ARR_o4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968699, 2130968968, 2130968969, 2130968987, 2130968998, 2130969122, 2130969175, 2130969177, 2130969179, 2130969180, 2130969181, 2130969182, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969198, 2130969201, 2130969202, 2130969468, 2130969655, 2130969663, 2130969733, 2130969734, 2130969735, 2130969736, 2130969905};
    public static final int[] ARR_W4 = new int[]{2130968797, 2130969787};
    public static final int[] ARR_X4 = new int[]{2130968642, 2130968973, 2130968974, 2130968975, 2130969386, 2130969458, 2130969465, 2130969529, 2130969538, 2130969550, 2130969632, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969906, 2130969907, 2130969908};
    public static final int[] ARR_Y4 = new int[]{16843126, 16843465, 2130969553};
    public static final int[] ARR_Z4 = new int[]{2130969718};
    public static final int[] ARR_a5 = new int[]{16842972, 16843551, 2130969353, 2130969524, 2130969945};
    public static final int[] ARR_b5 = new int[]{2130969441};
    public static final int[] ARR_d5 = new int[]{2130969475, 2130969937};
    public static final int[] ARR_e5 = new int[]{2130969555, 2130969561};
    public static final int[] ARR_f5 = new int[]{16842948, 16842987, 16842993, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969313, 2130969630, 2130969694, 2130969709};
    public static final int[] ARR_g5 = new int[]{2130969168};
    public static final int[] ARR_i5 = new int[]{2130968688};
    public static final int[] ARR_k5 = new int[]{16842804, 16843087, 16843088, 2130968946, 2130968948, 2130968998, 2130969112, 2130969130, 2130969533, 2130969730, 2130969731, 2130969880};
    /**
     * This array has 27 entries, valid indexes 0 to 26. Like ARR_D, it opens with 16842804.
     */
    public static final int[] ARR_l5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968632, 2130968633, 2130968644, 2130968802, 2130968882, 2130968947, 2130969118, 2130969122, 2130969130, 2130969151, 2130969310, 2130969612, 2130969613, 2130969640, 2130969641, 2130969642, 2130969737, 2130969746, 2130969934, 2130969946};
    public static final int[] ARR_m5 = new int[]{2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921};
    public static final int[] ARR_x5 = new int[]{2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130969655, 2130969663, 2130969730, 2130969731};
    public static final int[] ARR_H5 = new int[]{16843039, 16843040, 16843840, 2130968660, 2130968683, 2130968910, 2130969655, 2130969663};
    /**
     * This array has 25 entries, valid indexes 0 to 24.
     */
    public static final int[] ARR_N5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969120, 2130969121, 2130969305, 2130969306, 2130969476, 2130969858, 2130969859, 2130969863, 2130969864, 2130969865, 2130969869, 2130969870, 2130969871, 2130969875, 2130969876, 2130969877, 2130969910, 2130969911, 2130969912, 2130969917};
    public static final int[] ARR_O5 = new int[]{2130969691, 2130969692, 2130969693};
    public static final int[] ARR_P5 = new int[]{16843039, 2130968612, 2130968635, 2130968657, 2130968660, 2130968661, 2130968998, 2130969459, 2130969655, 2130969663};
    public static final int[] ARR_a6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969588};
    public static final int[] ARR_b6 = new int[]{16842960, 2130968890};
    public static final int[] ARR_c6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ARR_d6 = new int[]{16843161};
    public static final int[] ARR_e6 = new int[]{2130968949};
    public static final int[] ARR_f6 = new int[]{16843044, 16843045, 16843074, 2130969676, 2130969702, 2130969750, 2130969751, 2130969755, 2130969866, 2130969867, 2130969868, 2130969909, 2130969919, 2130969920};
    /**
     * This array holds only 2130969935. The same value is the last entry of ARR_G3 (index 1) and
     * of ARR_t3 (index 10).
     */
    public static final int[] ARR_g6 = new int[]{2130969935};
    public static final int[] ARR_h6 = new int[]{16842754, 16842994, 16843087};
    /**
     * This array has 27 entries. The values run consecutively from 2130969758, but 2130969780 and
     * 2130969783 are absent. So index = value - 2130969758 holds only up to index 21; index 22
     * holds 2130969781, not 2130969780.
     */
    public static final int[] ARR_i6 = new int[]{2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969781, 2130969782, 2130969784, 2130969785, 2130969786};
    public static final int[] ARR_j6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969100, 2130969109, 2130969791, 2130969846};
    public static final int[] ARR_x6 = new int[]{2130969841};
    /**
     * This array has 72 entries, indexes 0 to 71, which makes it the longest array here with a
     * count given in these comments.
     */
    public static final int[] ARR_z6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969027, 2130969028, 2130969031, 2130969124, 2130969125, 2130969126, 2130969127, 2130969133, 2130969134, 2130969135, 2130969136, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969581, 2130969582, 2130969583, 2130969601, 2130969602, 2130969603, 2130969655, 2130969663, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969743, 2130969744, 2130969745};
    public static final int[] ARR_S7 = new int[]{16842804, 2130969014, 2130969015};
    /**
     * This array has 30 entries. The run 2130968893 to 2130968898 sits at indexes 5 to 10 here,
     * but at 3 to 8 in ARR_a.
     */
    public static final int[] ARR_W7 = new int[]{16842927, 16843072, 2130968722, 2130968810, 2130968811, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130969405, 2130969407, 2130969460, 2130969468, 2130969531, 2130969532, 2130969588, 2130969738, 2130969740, 2130969741, 2130969881, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969892, 2130969893};
    public static final int[] ARR_X7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968660};
    public static final int[] ARR_Y7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969921};
    public static final int[] ARR_Z7 = new int[]{16842960, 2130968650, 2130968886, 2130968887, 2130968992, 2130969312, 2130969521, 2130969571, 2130969710, 2130969922, 2130969924};
    public static final int[] ARR_a8 = new int[]{2130968890, 2130969625, 2130969626, 2130969627, 2130969628};
    public static final int[] ARR_b8 = new int[]{16842752, 16842970, 2130969557, 2130969560, 2130969856};
    public static final int[] ARR_c8 = new int[]{16842964, 2130968660, 2130968661};
    public static final int[] ARR_d8 = new int[]{16842948};
    /**
     * This array has three entries. Its first value, 16842960, also opens ARR_Z7 and ARR_b6. Its
     * second value, 16842994, is index 1 here but index 0 of ARR_g.
     */
    public static final int[] ARR_e8 = new int[]{16842960, 16842994, 16842995};
}
