/*
 * Static data for a jump-and-remove board game on a 7-by-7 grid: message and help tables in ten
 * languages, board and cursor grids with their starting layouts, and tables of screen points at
 * several sizes. Callers look up text as table[language][index], using the index fields declared
 * before each table. The grid arrays share one row-major layout of 49 cells, and the coordinate
 * tables each hold one point per playable cell. Everything is public and static, so every class
 * that uses it shares the same mutable board, cursor and sparkle state.
 */
package welrenix;

public class WelreNixData {

    /**
     * Column indices into every language row of LocaleStrings; the thirteen values 0 through 12
     * match the thirteen entries per row, so a new message needs one entry added at the same
     * position in every row. The fields are not final, so reassigning one redirects every later
     * lookup that uses it.
     */
    public static int MenuStart = 0;
    public static int MenuHelp = 1;
    public static int MenuQuit = 2;
    public static int GamePause = 3;
    public static int GameContinue = 4;
    public static int GameMenu = 5;
    public static int GameQuit = 6;
    public static int GameGo = 7;
    public static int GameExtraTime = 8;
    public static int GameTimeOut = 9;
    public static int GameCompleted = 10;
    public static int SelectBoard = 11;
    public static int Incorrect = 12;

    /**
     * Ten rows of thirteen entries, one row per language. The first row holds only null, so any
     * lookup with language 0 returns null rather than text, and callers must cope with that.
     */
    public static final String[][] LocaleStrings =

    {
      // ************** Engl **************
        {
            null,
            null, null, null,
            null,
            null,
            null, null,
            null,
            null,
            null, null, null
        },
      // ******************* Russ ******************
        {
            "Играть",
            "Помощь",
            "Выход",
            "Пауза",
            "Далее",
            "Меню",
            "Завершить?",
            "Готовы?",
            "Extra Time!",
            "Time Out!",
            "ПОБЕДА!",
            "Выбери доску",
            "Incorrect!"
        },
      // ******************* Germ ****************
        {
            "Neues Spiel",
            "Hilfe",
            "Verl.",
            "Пауза",
            "Weiter",
            "Меню",
            "Verl.?",
            "Gehen Sie!",
            "Extrazeit!",
            "Auszieht!",
            "Durchgefuhrt!",
            "Auserwahlt",
            "Falsch!"
        },
      // ****************** Span *******************
        {
            "Nueva Partida",
            "Ayuda",
            "Salir",
            "Pausa",
            "Continuar",
            "Меню",
            "Salir?",
            "Vaya!",
            "Adicional!",
            "Tiempo Afuera!",
            "Completado!",
            "Selecto",
            "Incorrecto!"
        },
      // ****************** Frch *****************
        {
            "Nouvelle Partie",
            "Aide",
            "Quitter",
            "Пауза",
            "Continuer",
            "Меню",
            "Quitter?",
            "Allez!",
            "Supplementaire!",
            "Temps Eteint!",
            "Complete!",
            "Choisi",
            "Incorrect!"
        },
      // ****************** Ital ****************
        {
            "Nuova Partita",
            "Aiuto",
            "Esci",
            "Pausa",
            "Continua",
            "Меню",
            "Esci?",
            "Vada!",
            "Supplementare!",
            "Tempo Fuori!",
            "Completato!",
            "Prescelto",
            "Errato!"
        },
      // ****************** Ditc ****************
        {
            "Nieuw Spel",
            "Hulp",
            "Verlaten",
            "Pauze",
            "Doorspelen",
            "Меню",
            "Verlaten?",
            "Ga!",
            "Extra Tijd!",
            "Tijd Uit!",
            "Voltooid!",
            "Selecteer",
            "Onjuist!"
        },
      // ****************** Port *****************
        {
            "Novo Jogo",
            "Ajuda",
            "Sair",
            "Pausa",
            "Continuar",
            "Меню",
            "Sair?",
            "Va!",
            "Extra Tempo!",
            "TempoParaFora!",
            "Completado!",
            "Seleto",
            "Incorreto!"
        },
      // ******************* HUng *********************
        {
            "Elkezd",
            "Bejarono",
            "Kijarat",
            "Szunet",
            "Folytatodik",
            "Etlap",
            "Kijarat?",
            "Rajt!",
            "Tobblet Ido!",
            "Ido Ki!",
            "Befejezett!",
            "Vminek A Java",
            "Rossz!"
        },
      // ****************** Pols *****************
        {
            "Wzdrygnac Sie",
            "Wspolpracownik",
            "Wyjscie",
            "Pauza",
            "Kont.",
            "Меню",
            "Wyjscie?",
            "Jechac!",
            "Dodatek Czas!",
            "Koniec Czasu!",
            "Zakonczony!",
            "Selekcjonowac",
            "Niepoprawny!"
        }
    };

    /**
     * Line indices into each row of HelpStrings; values 0 through 7 match the eight lines per
     * language.
     */
    public static int Help0 = 0;
    public static int Help1 = 1;
    public static int Help2 = 2;
    public static int Help3 = 3;
    public static int Help4 = 4;
    public static int Help5 = 5;
    public static int Help6 = 6;
    public static int Help7 = 7;

    /**
     * Ten rows of eight help lines, in the same language order as LocaleStrings, with a first row
     * of nulls. Rows with less text are padded with empty strings so every row still has eight
     * entries; no line is longer than 20 characters, which is worth keeping when adding text.
     */
    public static final String[][] HelpStrings =

    {
      // ************** Engl **************
        {
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        },
      // ******************* Russ ******************
        {
            "Ходи фишками",
            "друг через друга,",
            "чтобы они исчезли.",
            "Для победы должна",
            "остаться 1 фишка",
            "в центре поля.",
            "Перевёл SampleUser",
            "wap.sample.example"
        },
      // ******************* Germ ****************
        {
            "Springen Sie",
            "angrenzende Bereiche",
            "um sie zu entfernen.",
            "Ein diagonaler",
            "Sprung ist verboten.",
            "1 Bereich MUSS in",
            "der MITTE gelassen",
            "werden!"
        },
      // ****************** Span ***************
        {
            "Salte las esferas",
            "adyacentes para",
            "quitarlas.",
            "Se prohibe un salto",
            "diagonal.",
            "1 esfera SE DEBE",
            "dejar en el CENTRO!",
            ""
        },
      // ********************** Frch ***************
        {
            "Sautez les spheres",
            "adjacentes pour les",
            "enlever.",
            "On interdit un saut",
            "diagonal.",
            "1 sphere DOIT etre",
            "laissee au CENTRE!",
            ""
        },
      // ************************ Ital **********************
        {
            "Salti le sfere",
            "adiacenti per",
            "rimuoverlo.",
            "Un salto diagonale",
            "e proibito a.",
            "1 sfera DEVE essere",
            "lasciata nel",
            "CENTRO!"
        },
      // **************************** Ditc *******************
        {
            "De aangrenzende te",
            "verwijderen gebieden",
            "van de sprong.",
            "Diagonale verboden",
            "sprong.",
            "1 Het gebied MOET",
            "zijn blijft in",
            "CENTRUM!"
        },
      // ********************** Port *****************
        {
            "Salte esferas",
            "adjacentes para",
            "remove-las.",
            "Um salto diagonal e",
            "proibido.",
            "1 esfera DEVE ser",
            "deixada no centro!",
            ""
        },
      // ********************* Hung **********************
        {
            "Ugrik szomszedos",
            "gombok -hoz",
            "eltavolit oket.",
            "EGY atlo ugrik van",
            "tiltott.",
            "1 Gomb Kell lenni",
            "kinthagyva a napon",
            "kozpont"
        },
      // ********************** Pols *****************
        {
            "Skakac sasiedni kule",
            "wobec usunac im.",
            "PEWIEN przekatny",
            "skakac jest",
            "niedozwolony.",
            "1 Kula MUSI byc",
            "zostawiac w ten",
            "osrodek"
        }
    };

    /**
     * Working board of 49 cells in row-major order, index = row * 7 + column; it starts all zero
     * and has the same shape as BoardArrayInit, from which a starting position can be copied.
     */
    public static int[] BoardArray = {
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0
    };

    /**
     * Starting layout: -1 marks cells outside the cross-shaped board, 1 an occupied cell and 0 an
     * empty one. Rows 0, 1, 5 and 6 have 3 playable cells and rows 2 to 4 have 7, giving 33, of
     * which 32 hold 1; the single 0 is at index 24, that is row 3, column 3 (3 * 7 + 3), the
     * centre.
     */
    public static int[] BoardArrayInit = {
        -1, -1, 1, 1, 1, -1, -1,
        -1, -1, 1, 1, 1, -1, -1,
        1, 1, 1, 1, 1, 1, 1,
        1, 1, 1, 0, 1, 1, 1,
        1, 1, 1, 1, 1, 1, 1,
        -1, -1, 1, 1, 1, -1, -1,
        -1, -1, 1, 1, 1, -1, -1
    };

    /**
     * Working cursor grid with the same 49-cell row-major layout as BoardArray; all zero until
     * filled.
     */
    public static int[] CursorArray = {
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0
    };

    /**
     * Starting cursor grid with the same -1 mask as BoardArrayInit, 0 on playable cells, and 13
     * only at index 24, the centre cell.
     */
    public static int[] CursorArrayInit = {
        -1, -1, 0, 0, 0, -1, -1,
        -1, -1, 0, 0, 0, -1, -1,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 13, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        -1, -1, 0, 0, 0, -1, -1,
        -1, -1, 0, 0, 0, -1, -1
    };

    /**
     * Per-cell grid with the same 49-cell layout, starting all zero; unlike the board and cursor
     * grids it has no matching starting array.
     */
    public static int[] SparkleArray = {
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0
    };

    /**
     * 66 values read as 33 (x, y) pairs, one per playable cell of the cross-shaped board; y rises
     * roughly from the first pair to the last. Each table in this set is named by a size, and the
     * 240 table is exactly twice this one, for example (38, 15) here becomes (76, 30) there.
     */
    public static int[] BoardCoords120 = {
        38, 15, 72, 18, 29, 22, 46, 23, 63, 25, 80, 26,
        20, 29, 37, 30, 54, 32, 71, 33, 88, 34, 28, 37,
        45, 39, 62, 41, 79, 41, 36, 46, 53, 48, 70, 49,
        27, 54, 44, 55, 61, 56, 78, 57, 18, 61, 35, 62,
        52, 63, 69, 64, 86, 66, 26, 69, 43, 70, 60, 71,
        77, 73, 34, 77, 68, 80
    };

    /**
     * Same 33-pair layout as the other coordinate tables, for size 128; its values are not a whole
     * multiple of another table, so they cannot be derived by scaling.
     */
    public static int[] BoardCoords128 = {
        41, 17, 78, 18, 31, 24, 50, 25, 68, 26, 87, 27,
        22, 32, 40, 32, 58, 34, 77, 34, 96, 36, 31, 40,
        48, 41, 67, 42, 86, 43, 39, 49, 57, 49, 76, 51,
        29, 56, 48, 57, 66, 58, 85, 60, 19, 64, 38, 65,
        57, 66, 75, 67, 95, 69, 28, 72, 47, 74, 66, 75,
        85, 76, 37, 81, 76, 84
    };

    /**
     * Coordinate pairs for size 176, the same number as PhoneSystem.ScreenWidth; the 352 table is
     * exactly double this one, so (57, 23) here is (114, 46) there.
     */
    public static int[] BoardCoords176 = {
        57, 23, 108, 26, 44, 33, 69, 35, 95, 37, 120, 37,
        30, 43, 56, 45, 81, 47, 107, 48, 132, 49, 42, 55,
        68, 57, 93, 59, 119, 60, 54, 67, 80, 69, 105, 72,
        40, 78, 66, 79, 92, 82, 118, 85, 27, 89, 53, 90,
        78, 92, 105, 95, 130, 98, 39, 100, 65, 102, 91, 105,
        117, 108, 51, 112, 103, 118
    };

    /**
     * Coordinate pairs for size 208, in the same 33-pair order as the other tables, so index 2k
     * and 2k+1 refer to the same point in every size.
     */
    public static int[] BoardCoords208 = {
        67, 27, 127, 30, 51, 39, 81, 41, 110, 42, 141, 45,
        35, 50, 65, 53, 95, 55, 124, 57, 156, 58, 49, 64,
        79, 67, 108, 69, 139, 70, 63, 78, 92, 81, 123, 84,
        46, 90, 76, 92, 107, 96, 137, 98, 29, 102, 60, 105,
        91, 107, 121, 110, 151, 113, 43, 117, 75, 118, 105, 121,
        135, 125, 58, 130, 119, 136
    };

    /**
     * Coordinate pairs for size 240, each value exactly twice the matching value in
     * BoardCoords120; for example the last pair (68, 80) there becomes (136, 160) here.
     */
    public static int[] BoardCoords240 = {
        76, 30, 144, 36, 58, 44, 92, 46, 126, 50, 160, 52,
        40, 58, 74, 60, 108, 64, 142, 66, 176, 68, 56, 74,
        90, 78, 124, 82, 158, 82, 72, 92, 106, 96, 140, 98,
        54, 108, 88, 110, 122, 112, 156, 114, 36, 122, 70, 124,
        104, 126, 138, 128, 172, 132, 52, 138, 86, 140, 120, 142,
        154, 146, 68, 154, 136, 160
    };

    /**
     * Coordinate pairs for size 352, each exactly twice the matching value in BoardCoords176; for
     * example (103, 118) there becomes (206, 236) here, so changing one of these two tables
     * without the other breaks that ratio.
     */
    public static int[] BoardCoords352 = {
        114, 46, 216, 52, 88, 66, 138, 70, 190, 74, 240, 74,
        60, 86, 112, 90, 162, 94, 214, 96, 264, 98, 84, 110,
        136, 114, 186, 118, 238, 120, 108, 134, 160, 138, 210, 144,
        80, 156, 132, 158, 184, 164, 236, 170, 54, 178, 106, 180,
        156, 184, 210, 190, 260, 196, 78, 200, 130, 204, 182, 210,
        234, 216, 102, 224, 206, 236
    };
}
